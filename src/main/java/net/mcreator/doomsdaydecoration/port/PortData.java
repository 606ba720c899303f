/*
 * Loads the generated block, creative tab and sound data from classpath JSON resources with Gson
 * and checks it before anything uses it. load reads all three files, the constructor makes
 * unmodifiable copies and then validates them, so a PortData instance exists only when every check
 * passed.
 */
package net.mcreator.doomsdaydecoration.port;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PortData
{
	private static final Gson GSON = new Gson();
	/**
	 * Anonymous TypeToken subclasses keep the generic list types so Gson can build typed lists.
	 */
	private static final Type BLOCK_LIST = new TypeToken<List<BlockSpec>>()
	{
	}.getType();
	private static final Type TAB_LIST = new TypeToken<List<TabSpec>>()
	{
	}.getType();
	private static final Type STRING_LIST = new TypeToken<List<String>>()
	{
	}.getType();

	public final List<BlockSpec> blocks;
	public final List<TabSpec> tabs;
	public final List<String> sounds;

	private PortData(List<BlockSpec> blocks, List<TabSpec> tabs, List<String> sounds)
	{
		// List.copyOf throws if a file parsed to null or contains null entries.
		this.blocks = List.copyOf(blocks);
		this.tabs = List.copyOf(tabs);
		this.sounds = List.copyOf(sounds);
		validate();
	}

	public static PortData load()
	{
		return new PortData(read("/doomsday_decoration/block_specs.json", BLOCK_LIST),
				read("/doomsday_decoration/tabs.json", TAB_LIST),
				read("/doomsday_decoration/sounds.json", STRING_LIST));
	}

	private void validate()
	{
		// Counts must match exactly; any other number fails loading.
		if (blocks.size() != 1143)
			throw new IllegalStateException("Expected 1143 blocks, got " + blocks.size());
		if (sounds.size() != 5)
			throw new IllegalStateException("Expected 5 sounds, got " + sounds.size());
		if (tabs.size() != 3)
			throw new IllegalStateException("Expected 3 creative tabs, got " + tabs.size());
		// Block ids are gathered first so duplicates are caught and every tab's icon and items can
		// be checked against known blocks.
		Set<String> ids = new HashSet<>();
		for (BlockSpec spec : blocks)
			if (!ids.add(spec.id))
				throw new IllegalStateException("Duplicate block id: " + spec.id);
		for (TabSpec tab : tabs)
		{
			if (!ids.contains(tab.icon))
				throw new IllegalStateException("Missing tab icon: " + tab.icon);
			for (String item : tab.items)
				if (!ids.contains(item))
					throw new IllegalStateException("Missing tab item: " + item);
		}
	}

	private static <T> T read(String path, Type type)
	{
		// Paths begin with a slash, so they resolve from the classpath root rather than this
		// class's package.
		try (InputStream stream = PortData.class.getResourceAsStream(path))
		{
			if (stream == null)
				throw new IllegalStateException("Missing generated port data: " + path);
			try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8))
			{
				return GSON.fromJson(reader, type);
			}
		}
		catch (IOException exception)
		{
			throw new IllegalStateException("Cannot read generated port data: " + path, exception);
		}
	}

	public static final class TabSpec
	{
		public String id;
		public String translation_key;
		public String icon;
		public List<String> items;
	}
}

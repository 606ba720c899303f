// Stand-in for Minecraft.
package net.minecraft.server;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.LootTable;

public class MinecraftServer implements HolderLookup.Provider
{
	private final ServerLevel overworld = new ServerLevel();
	private volatile boolean running = true;

	public ServerLevel overworld()
	{
		return overworld;
	}

	public boolean isRunning()
	{
		return running;
	}

	/**
	 * The flag is ignored and the method only clears running, whereas Minecraft waits for the
	 * server thread when it is true.
	 */
	public void halt(boolean waitForShutdown)
	{
		running = false;
	}

	public ReloadableRegistries reloadableRegistries()
	{
		return new ReloadableRegistries(this);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registry)
	{
		// Only the loot table registry exists here; any other key throws.
		if (!registry.equals(Registries.LOOT_TABLE))
			throw new IllegalStateException("Missing registry: " + registry.location());
		return key -> (Optional<T>) lootTable(key.location());
	}

	private static Optional<LootTable> lootTable(Identifier id)
	{
		String path = "/data/" + id.namespace() + "/loot_table/" + id.path() + ".json";
		try (InputStream stream = MinecraftServer.class.getResourceAsStream(path))
		{
			if (stream == null)
				return Optional.empty();
			JsonElement json = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
			return Optional.of(new LootTable(json));
		}
		catch (IOException exception)
		{
			throw new UncheckedIOException(path, exception);
		}
	}

	public record ReloadableRegistries(HolderLookup.Provider lookup)
	{
	}
}

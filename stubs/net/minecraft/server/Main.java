// Stand-in for Minecraft and NeoForge: a server start that loads one mod.
package net.minecraft.server;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.*;

public final class Main
{
	private static final Logger LOGGER = LoggerFactory.getLogger(Main.class);
	// Blocks come first, since items and block entity types are made from them.
	private static final List<ResourceKey<? extends Registry<?>>> REGISTRIES = List.of(Registries.BLOCK, Registries.ITEM,
			Registries.SOUND_EVENT, Registries.BLOCK_ENTITY_TYPE, Registries.CREATIVE_MODE_TAB);

	public static void main(String[] args) throws Exception
	{
		MinecraftServer server = start(Class.forName(args[0]));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		if (server.isRunning())
			LOGGER.info("Server running; type stop to end it");
		for (String line; server.isRunning() && (line = input.readLine()) != null && !line.trim().equals("stop");)
			LOGGER.info("Unknown command: {}", line);
		server.halt(false);
		LOGGER.info("Server stopped");
	}

	public static MinecraftServer start(Class<?> modClass) throws ReflectiveOperationException, IOException
	{
		String modId = modClass.getAnnotation(Mod.class).value();
		try (InputStream toml = modClass.getResourceAsStream("/META-INF/neoforge.mods.toml"))
		{
			// Only searches the text for the modId line, where NeoForge parses the file as TOML.
			if (toml == null || !new String(toml.readAllBytes(), StandardCharsets.UTF_8).contains("modId=\"" + modId + "\""))
				throw new IllegalStateException("No META-INF/neoforge.mods.toml declares the mod " + modId);
		}
		IEventBus modBus = BusBuilder.builder().build();
		modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
		for (ResourceKey<? extends Registry<?>> registry : REGISTRIES)
			modBus.post(new RegisterEvent(registry));
		MinecraftServer server = new MinecraftServer();
		LOGGER.info("Server started with mod {}", modId);
		NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
		return server;
	}
}

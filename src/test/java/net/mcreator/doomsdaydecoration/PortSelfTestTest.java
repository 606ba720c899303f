/*
 * Starts the server with the selfTest property set, so the mod adds PortSelfTest.run as a listener
 * that Main.start then fires; a passing run halts the server. The test then removes "peace" from
 * ITEMS_BY_ID and calls run directly on a fresh server. It expects the item count check to throw
 * and that server to keep running.
 */
package net.mcreator.doomsdaydecoration;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

import org.junit.jupiter.api.Test;

class PortSelfTestTest
{
	@Test
	void selfTestPassesAndHaltsTheServerThenFailsOnABrokenCheck() throws Exception
	{
		// Must be set before start, because the mod constructor reads it.
		System.setProperty("doomsday_decoration.selfTest", "true");
		MinecraftServer server = Main.start(DoomsdayDecorationMod.class);
		assertFalse(server.isRunning());

		// Changes the shared static map, so the item count no longer matches.
		DoomsdayDecorationMod.ITEMS_BY_ID.remove("peace");
		MinecraftServer broken = new MinecraftServer();
		IllegalStateException failure = assertThrows(IllegalStateException.class, () -> PortSelfTest.run(new ServerStartedEvent(broken)));
		assertEquals("Port self-test check failed: item registry count", failure.getMessage());
		assertTrue(broken.isRunning());
	}
}

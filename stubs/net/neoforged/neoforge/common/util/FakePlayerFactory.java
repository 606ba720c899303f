// Stand-in for NeoForge.
package net.neoforged.neoforge.common.util;

import java.util.*;

import net.minecraft.server.level.ServerLevel;

public final class FakePlayerFactory
{
	private static final Map<ServerLevel, FakePlayer> MINECRAFT_PLAYERS = new WeakHashMap<>();

	public static FakePlayer getMinecraft(ServerLevel level)
	{
		return MINECRAFT_PLAYERS.computeIfAbsent(level, ignored -> new FakePlayer());
	}
}

// Stand-in for NeoForge.
package net.neoforged.neoforge.common.util;

import net.minecraft.world.entity.player.Player;

public class FakePlayer extends Player
{
}

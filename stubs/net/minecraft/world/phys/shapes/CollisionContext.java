// Stand-in for Minecraft.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public record CollisionContext(Entity entity)
{
	public static CollisionContext empty()
	{
		return new CollisionContext(null);
	}

	public static CollisionContext placementContext(Player player)
	{
		return new CollisionContext(player);
	}
}

// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation
{
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	public Direction rotate(Direction direction)
	{
		return direction.getAxis() == Direction.Axis.Y ? direction : Direction.from2DDataValue(direction.get2DDataValue() + ordinal());
	}
}

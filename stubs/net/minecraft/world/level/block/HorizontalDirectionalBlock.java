// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * This class does not extend Block here, unlike Minecraft's.
 */
public abstract class HorizontalDirectionalBlock
{
	public static final EnumProperty<Direction> FACING = EnumProperty.create("facing",
			List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));
}

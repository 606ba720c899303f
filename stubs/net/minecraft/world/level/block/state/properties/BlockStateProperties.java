// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public final class BlockStateProperties
{
	public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", List.of(Direction.values()));
	public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.create("axis", List.of(Direction.Axis.values()));
	public static final EnumProperty<AttachFace> ATTACH_FACE = EnumProperty.create("face", List.of(AttachFace.values()));
	public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");
}

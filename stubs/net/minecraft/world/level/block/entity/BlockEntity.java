// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity
{
	/**
	 * The type, position and state are not kept, unlike Minecraft's block entity.
	 */
	protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		if (!type.isValid(state))
			throw new IllegalStateException("Invalid block entity state at " + pos + ": " + state);
	}
}

/*
 * Makes this item place its block one position above where ordinary placement would put it.
 * updatePlacementContext lets the base item choose the usual target, re-aims the context at the
 * spot above and cancels unless that spot is replaceable in place; canPlace then also rejects
 * states whose collision shape overlaps an existing block's collision.
 */
package net.mcreator.doomsdaydecoration.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

public final class VendingMachineBlockItem extends BlockItem
{
	public static final int CONTROLLER_Y_OFFSET = 1;

	public VendingMachineBlockItem(Block block, Item.Properties properties)
	{
		super(block, properties);
	}

	/**
	 * For example, an ordinary target of (4, 70, -2) gives a controller at (4, 71, -2).
	 */
	public static BlockPos controllerPosition(BlockPos ordinaryTarget)
	{
		return ordinaryTarget.above(CONTROLLER_Y_OFFSET);
	}

	@Override
	public @Nullable BlockPlaceContext updatePlacementContext(BlockPlaceContext context)
	{
		BlockPlaceContext ordinaryContext = super.updatePlacementContext(context);
		if (ordinaryContext == null)
			return null;

		BlockPos controllerPosition = controllerPosition(ordinaryContext.getClickedPos());
		BlockPlaceContext controllerContext = BlockPlaceContext.at(ordinaryContext, controllerPosition, ordinaryContext.getClickedFace());
		// If the block above cannot be replaced, the new context's clicked position moves on past
		// it, so both tests are needed; returning null cancels the placement.
		return controllerContext.replacingClickedOnBlock() && controllerContext.getClickedPos().equals(controllerPosition)
				? controllerContext
				: null;
	}

	@Override
	protected boolean canPlace(BlockPlaceContext context, BlockState state)
	{
		if (!super.canPlace(context, state))
			return false;

		BlockPos controllerPosition = context.getClickedPos();
		var localCollision = state.getCollisionShape(context.getLevel(), controllerPosition, CollisionContext.placementContext(context.getPlayer()));
		if (localCollision.isEmpty())
			return true;

		// The collision shape is in block-local units, so it is moved to world coordinates before
		// it is intersected with the level's collisions.
		VoxelShape worldCollision = localCollision.move(controllerPosition);
		for (VoxelShape collision : context.getLevel().getBlockCollisions(context.getPlayer(), worldCollision.bounds()))
		{
			if (Shapes.joinIsNotEmpty(worldCollision, collision, BooleanOp.AND))
				return false;
		}
		return true;
	}
}

// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item
{
	private final Block block;

	public BlockItem(Block block, Item.Properties properties)
	{
		super(properties);
		this.block = block;
	}

	public Block getBlock()
	{
		return block;
	}

	public InteractionResult place(BlockPlaceContext context)
	{
		if (!context.canPlace())
			return InteractionResult.FAIL;
		BlockPlaceContext target = updatePlacementContext(context);
		if (target == null)
			return InteractionResult.FAIL;
		BlockState state = block.getStateForPlacement(target);
		if (state == null || !canPlace(target, state) || !target.getLevel().setBlock(target.getClickedPos(), state, 11))
			return InteractionResult.FAIL;
		// On success no sound plays and the held stack is not used up, unlike Minecraft's block
		// item.
		return InteractionResult.SUCCESS;
	}

	public BlockPlaceContext updatePlacementContext(BlockPlaceContext context)
	{
		return context;
	}

	protected boolean canPlace(BlockPlaceContext context, BlockState state)
	{
		// No entity in the stand-in can stand in the way of a block.
		return true;
	}
}

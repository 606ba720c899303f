// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class BlockPlaceContext
{
	private final Level level;
	private final Player player;
	private final InteractionHand hand;
	private final ItemStack itemStack;
	private final BlockHitResult hitResult;
	private final boolean replaceClicked;

	/**
	 * Replaceability is checked without the held item, while Minecraft passes this context so
	 * that, for example, a slab can join another slab.
	 */
	public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult)
	{
		this.level = level;
		this.player = player;
		this.hand = hand;
		this.itemStack = itemStack;
		this.hitResult = hitResult;
		// A replaceable clicked block is replaced; otherwise the block goes beside it, on the clicked face.
		this.replaceClicked = level.getBlockState(hitResult.getBlockPos()).canBeReplaced();
	}

	public static BlockPlaceContext at(BlockPlaceContext context, BlockPos pos, Direction direction)
	{
		Vec3 location = new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
		return new BlockPlaceContext(context.level, context.player, context.hand, context.itemStack,
				new BlockHitResult(location, direction, pos, false));
	}

	public BlockPos getClickedPos()
	{
		return replaceClicked ? hitResult.getBlockPos() : hitResult.getBlockPos().relative(hitResult.getDirection());
	}

	public Direction getClickedFace()
	{
		return hitResult.getDirection();
	}

	public boolean canPlace()
	{
		return replaceClicked || level.getBlockState(getClickedPos()).canBeReplaced();
	}

	public boolean replacingClickedOnBlock()
	{
		return replaceClicked;
	}

	public Level getLevel()
	{
		return level;
	}

	public Player getPlayer()
	{
		return player;
	}

	public Direction getHorizontalDirection()
	{
		return player == null ? Direction.NORTH : Direction.fromYRot(player.getYRot());
	}

	public Direction getNearestLookingDirection()
	{
		return player == null ? Direction.NORTH : Direction.nearestLooking(player.getXRot(), player.getYRot());
	}
}

// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public class BlockState
{
	private final Block owner;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values)
	{
		this.owner = owner;
		this.values = values;
	}

	public Block getBlock()
	{
		return owner;
	}

	public boolean is(Block block)
	{
		return owner == block;
	}

	/**
	 * Only Blocks.AIR counts as air here, whereas Minecraft also treats cave air and void air as
	 * air.
	 */
	public boolean isAir()
	{
		return owner == Blocks.AIR;
	}

	public boolean canBeReplaced()
	{
		return owner.properties.replaceable;
	}

	public boolean canOcclude()
	{
		return owner.properties.canOcclude;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property)
	{
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
		return (T) values.get(property);
	}

	public <T extends Comparable<T>> BlockState setValue(Property<T> property, T value)
	{
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		for (BlockState state : owner.getStateDefinition().getPossibleStates())
			if (state.values.equals(changed))
				return state;
		throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
	}

	public VoxelShape getShape(BlockGetter level, BlockPos pos)
	{
		return getShape(level, pos, CollisionContext.empty());
	}

	public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return owner.getShape(this, level, pos, context);
	}

	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos)
	{
		return getCollisionShape(level, pos, CollisionContext.empty());
	}

	/**
	 * Uses the outline shape directly when the block has collision, so a block's own
	 * collision-shape override is never asked, unlike Minecraft, where the state defers to the
	 * block.
	 */
	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return owner.properties.hasCollision ? getShape(level, pos, context) : Shapes.empty();
	}

	public VoxelShape getVisualShape(BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return owner.getVisualShape(this, level, pos, context);
	}

	public int getLightDampening()
	{
		return owner.getLightDampening(this);
	}

	public boolean propagatesSkylightDown()
	{
		return owner.propagatesSkylightDown(this);
	}

	public int getLightEmission(BlockGetter level, BlockPos pos)
	{
		return owner.properties.lightEmission.applyAsInt(this);
	}

	public BlockState rotate(Rotation rotation)
	{
		return owner.rotate(this, rotation);
	}

	public BlockState mirror(Mirror mirror)
	{
		return owner.mirror(this, mirror);
	}

	public BlockState updateShape(LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction,
			BlockPos neighborPos, BlockState neighborState, RandomSource random)
	{
		return owner.updateShape(this, level, ticks, pos, direction, neighborPos, neighborState, random);
	}

	public FluidState getFluidState()
	{
		return owner.getFluidState(this);
	}

	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit)
	{
		return owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
	}

	public boolean skipRendering(BlockState neighborState, Direction direction)
	{
		return owner.skipRendering(this, neighborState, direction);
	}
}

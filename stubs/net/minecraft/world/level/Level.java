// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.*;

public class Level implements LevelReader, ScheduledTickAccess
{
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	public final List<ScheduledTick> scheduledTicks = new ArrayList<>();

	public Level(boolean clientSide)
	{
		this.clientSide = clientSide;
	}

	public boolean isClientSide()
	{
		return clientSide;
	}

	public BlockState getBlockState(BlockPos pos)
	{
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public FluidState getFluidState(BlockPos pos)
	{
		return getBlockState(pos).getFluidState();
	}

	public BlockEntity getBlockEntity(BlockPos pos)
	{
		return blockEntities.get(pos);
	}

	/**
	 * The flags are ignored, so no neighbor or shape updates happen and nothing reaches clients,
	 * unlike Minecraft's level.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags)
	{
		BlockState old = getBlockState(pos);
		if (old == state)
			return false;
		blocks.put(pos, state);
		if (!old.is(state.getBlock()))
		{
			blockEntities.remove(pos);
			if (state.getBlock() instanceof EntityBlock entityBlock)
				blockEntities.put(pos, entityBlock.newBlockEntity(pos, state));
		}
		return true;
	}

	public Iterable<VoxelShape> getBlockCollisions(Entity entity, AABB box)
	{
		List<VoxelShape> shapes = new ArrayList<>();
		CollisionContext context = new CollisionContext(entity);
		// Minecraft starts the scan one cell lower to catch shapes, such as fences, that rise
		// above their cell, and drops shapes that miss the box; neither happens here.
		for (int x = (int) Math.floor(box.minX); x <= (int) Math.floor(box.maxX); x++)
			for (int y = (int) Math.floor(box.minY); y <= (int) Math.floor(box.maxY); y++)
				for (int z = (int) Math.floor(box.minZ); z <= (int) Math.floor(box.maxZ); z++)
				{
					BlockPos pos = new BlockPos(x, y, z);
					VoxelShape shape = getBlockState(pos).getCollisionShape(this, pos, context);
					if (!shape.isEmpty())
						shapes.add(shape.move(pos));
				}
		return shapes;
	}

	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch)
	{
		playedSounds.add(sound);
	}

	public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay)
	{
		playedSounds.add(sound);
	}

	@Override
	public void scheduleTick(BlockPos pos, Fluid fluid, int delay)
	{
		scheduledTicks.add(new ScheduledTick(pos, fluid, delay));
	}

	public record ScheduledTick(BlockPos pos, Fluid fluid, int delay)
	{
	}
}

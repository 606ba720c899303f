// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.Optional;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour
{
	protected final Properties properties;

	protected BlockBehaviour(Properties properties)
	{
		this.properties = properties;
	}

	public Optional<ResourceKey<LootTable>> getLootTable()
	{
		return Optional.ofNullable(properties.id).map(id -> ResourceKey.create(Registries.LOOT_TABLE,
				Identifier.fromNamespaceAndPath(id.location().namespace(), "blocks/" + id.location().path())));
	}

	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return Shapes.block();
	}

	protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return state.getCollisionShape(level, pos, context);
	}

	protected int getLightDampening(BlockState state)
	{
		// Here any occluding block gives 15, while Minecraft gives 15 only to solid-render states,
		// whose occlusion fills the whole cube, so an occluding slab differs.
		return properties.canOcclude ? 15 : state.propagatesSkylightDown() ? 0 : 1;
	}

	protected boolean propagatesSkylightDown(BlockState state)
	{
		// Minecraft tests whether the block's shape fills the cube rather than the occlusion flag,
		// so a full cube marked noOcclusion gives true here but false there.
		return !properties.canOcclude && state.getFluidState().isEmpty();
	}

	protected BlockState rotate(BlockState state, Rotation rotation)
	{
		return state;
	}

	protected BlockState mirror(BlockState state, Mirror mirror)
	{
		return state;
	}

	protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos,
			Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random)
	{
		return state;
	}

	protected FluidState getFluidState(BlockState state)
	{
		return new FluidState(Fluids.EMPTY);
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit)
	{
		return InteractionResult.PASS;
	}

	protected boolean skipRendering(BlockState state, BlockState neighborState, Direction direction)
	{
		return false;
	}

	public interface StateFunction<T>
	{
		T apply(BlockState state, BlockGetter level, BlockPos pos);
	}

	// Settings that steer parts of the game absent here are accepted and not kept.
	public static class Properties
	{
		ResourceKey<Block> id;
		boolean hasCollision = true;
		boolean canOcclude = true;
		boolean replaceable;
		ToIntFunction<BlockState> lightEmission = state -> 0;

		public static Properties of()
		{
			return new Properties();
		}

		public Properties setId(ResourceKey<Block> id)
		{
			this.id = id;
			return this;
		}

		public Properties noCollision()
		{
			// Minecraft's noCollision also clears canOcclude, while this one leaves occlusion on.
			hasCollision = false;
			return this;
		}

		public Properties noOcclusion()
		{
			canOcclude = false;
			return this;
		}

		public Properties replaceable()
		{
			replaceable = true;
			return this;
		}

		public Properties lightLevel(ToIntFunction<BlockState> lightEmission)
		{
			this.lightEmission = lightEmission;
			return this;
		}

		public Properties strength(float destroyTime, float explosionResistance)
		{
			return this;
		}

		public Properties sound(SoundType soundType)
		{
			return this;
		}

		public Properties instrument(NoteBlockInstrument instrument)
		{
			return this;
		}

		public Properties requiresCorrectToolForDrops()
		{
			return this;
		}

		public Properties dynamicShape()
		{
			return this;
		}

		public Properties ignitedByLava()
		{
			return this;
		}

		public Properties forceSolidOn()
		{
			return this;
		}

		public Properties isRedstoneConductor(StateFunction<Boolean> predicate)
		{
			return this;
		}

		public Properties postProcess(StateFunction<Boolean> predicate)
		{
			return this;
		}

		public Properties emissiveRendering(Predicate<BlockState> predicate)
		{
			return this;
		}

		public Properties friction(float friction)
		{
			return this;
		}

		public Properties speedFactor(float speedFactor)
		{
			return this;
		}

		public Properties jumpFactor(float jumpFactor)
		{
			return this;
		}
	}
}

// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour
{
	public static final int UPDATE_NONE = 260;
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultBlockState;

	public Block(BlockBehaviour.Properties properties)
	{
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
		createBlockStateDefinition(builder);
		stateDefinition = builder.create(values -> new BlockState(this, values));
		defaultBlockState = stateDefinition.any();
	}

	public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new VoxelShape(List.of(new AABB(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16)));
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
	{
	}

	protected final void registerDefaultState(BlockState state)
	{
		defaultBlockState = state;
	}

	public final BlockState defaultBlockState()
	{
		return defaultBlockState;
	}

	public StateDefinition<Block, BlockState> getStateDefinition()
	{
		return stateDefinition;
	}

	public BlockState getStateForPlacement(BlockPlaceContext context)
	{
		return defaultBlockState();
	}

	// NeoForge's block extension hooks: no fire spreads, nothing climbs and no fluid overlay shows by default.
	public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction)
	{
		// NeoForge's default asks the fire block for this block's flammability, so a block
		// registered as burnable gives more than 0 there.
		return 0;
	}

	public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity)
	{
		// NeoForge's default returns true for states in the climbable block tag.
		return false;
	}

	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndLightGetter level, BlockPos pos, FluidState fluid)
	{
		return false;
	}
}

/*
 * A decorative block whose shapes, placement, rotation, lighting, water handling, use sound and
 * rendering are all switched by flags on a BlockSpec. The constructor bakes the spec's shapes into
 * a map keyed by state strings, and getShape builds the same kind of key from the current state to
 * look them up. Each nested subclass registers the state properties, and the spec's flags must
 * match them: setValue or getValue on a property the state definition lacks throws. When several
 * orientation flags are set, the order of the checks in each method decides which one applies.
 */
package net.mcreator.doomsdaydecoration.port;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.doomsdaydecoration.DoomsdayDecorationMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndLightGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/**
 * A generic block driven by a {@link BlockSpec}.
 *
 * <p>The nested subclasses only define the block-state properties for each combination; all of the
 * behaviour lives in the base class and is read from the spec.
 */
public class PortedBlock extends Block {

    /**
     * Aliases of the standard block-state properties, so states use the usual property names and
     * SimpleWaterloggedBlock finds WATERLOGGED.
     */
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    public static final EnumProperty<Direction> FULL_FACING = BlockStateProperties.FACING;
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;
    public static final EnumProperty<AttachFace> FACE = BlockStateProperties.ATTACH_FACE;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    protected final BlockSpec spec;
    /**
     * Shape per state key, such as "x" or "north_floor", with "all" as the catch-all; filled once
     * in the constructor and only read afterwards.
     */
    private final Map<String, VoxelShape> bakedShapes = new HashMap<>();

    protected PortedBlock(BlockSpec spec, BlockBehaviour.Properties properties) {
        super(properties);
        this.spec = spec;
        // With named shapes, each key is baked under its own name; otherwise a single "all" entry
        // is baked, which getShape returns for every state.
        if (spec.shapes != null && !spec.shapes.isEmpty()) {
            spec.shapes.keySet().forEach(key -> bakedShapes.put(key, spec.shape(key)));
        } else {
            bakedShapes.put("all", spec.shape("all"));
        }
        // The subclass's createBlockStateDefinition has already run inside super(properties), so
        // any() holds its properties. Defaults: axis Y, facing NORTH, face WALL, not waterlogged.
        BlockState state = this.stateDefinition.any();
        if (spec.axis) state = state.setValue(AXIS, Direction.Axis.Y);
        if (spec.directional_facing) state = state.setValue(FULL_FACING, Direction.NORTH);
        else if (spec.facing) state = state.setValue(FACING, Direction.NORTH);
        if (spec.attach_face) state = state.setValue(FACE, AttachFace.WALL);
        if (spec.waterlogged) state = state.setValue(WATERLOGGED, false);
        registerDefaultState(state);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Key example: an attach-face block facing north on the floor gives "north" + "_" +
        // "floor" = "north_floor"; an axis block on X gives "x".
        String key = "all";
        if (spec.axis) key = state.getValue(AXIS).getName();
        else if (spec.attach_face) key = state.getValue(FACING).getName() + "_" + state.getValue(FACE).getSerializedName();
        else if (spec.directional_facing) key = state.getValue(FULL_FACING).getName();
        else if (spec.facing) key = state.getValue(FACING).getName();
        // A key with no baked shape falls back to "all", and to a full cube if "all" is also
        // absent.
        return bakedShapes.getOrDefault(key, bakedShapes.getOrDefault("all", Shapes.block()));
    }

    @Override
    protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return spec.visual_shape_empty ? Shapes.empty() : super.getVisualShape(state, level, pos, ctx);
    }

    @Override
    protected int getLightDampening(BlockState state) {
        // A zero-light block lets light pass with no dampening.
        return spec.zero_light_block ? 0 : super.getLightDampening(state);
    }

    @Override
    protected boolean propagatesSkylightDown(BlockState state) {
        if (!spec.zero_light_block) return super.propagatesSkylightDown(state);
        // Skylight passes unless the block is waterlogged and holding water, since getFluidState
        // reports water only when WATERLOGGED is true.
        return !spec.waterlogged || state.getFluidState().isEmpty();
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext ctx) {
        BlockState state = defaultBlockState();
        if (spec.axis) {
            // The axis follows the clicked face, so clicking the top of a block gives Y.
            state = state.setValue(AXIS, ctx.getClickedFace().getAxis());
        } else if (spec.attach_face) {
            // Clicking a top or bottom face attaches to floor or ceiling: clicking DOWN, the
            // underside of a block above, has opposite UP and gives CEILING; clicking UP gives
            // FLOOR. Facing then follows the player's horizontal direction.
            if (ctx.getClickedFace().getAxis() == Direction.Axis.Y) {
                AttachFace face = ctx.getClickedFace().getOpposite() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR;
                state = state.setValue(FACE, face).setValue(FACING, ctx.getHorizontalDirection());
            } else {
                // On a wall the facing is the clicked face, which points away from the wall the
                // block hangs on.
                state = state.setValue(FACE, AttachFace.WALL).setValue(FACING, ctx.getClickedFace());
            }
        } else if (spec.directional_facing) {
            // Six-way facing points back at the player: looking straight down gives UP.
            state = state.setValue(FULL_FACING, ctx.getNearestLookingDirection().getOpposite());
        } else if (spec.facing) {
            state = state.setValue(FACING, ctx.getHorizontalDirection().getOpposite());
        }
        // The block starts waterlogged only if the clicked position already holds water.
        if (spec.waterlogged) state = state.setValue(WATERLOGGED, ctx.getLevel().getFluidState(ctx.getClickedPos()).is(Fluids.WATER));
        return state;
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        if (spec.axis) {
            // The axis is turned into its positive direction, rotated, and read back. For example,
            // X with CLOCKWISE_90 gives EAST to SOUTH, which is Z; Y stays Y because rotations
            // only turn horizontal directions.
            Direction dir = Direction.fromAxisAndDirection(state.getValue(AXIS), Direction.AxisDirection.POSITIVE);
            return state.setValue(AXIS, rotation.rotate(dir).getAxis());
        }
        // Blocks with only an attach face, and no facing flag, fall through to the default
        // rotation.
        if (spec.directional_facing) return state.setValue(FULL_FACING, rotation.rotate(state.getValue(FULL_FACING)));
        if (spec.facing) return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
        return super.rotate(state, rotation);
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring is expressed as the rotation that maps the current facing onto its mirror
        // image, then applied through rotate above.
        if (spec.directional_facing) return state.rotate(mirror.getRotation(state.getValue(FULL_FACING)));
        if (spec.facing) return state.rotate(mirror.getRotation(state.getValue(FACING)));
        return super.mirror(state, mirror);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos,
                                     Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        // A waterlogged block schedules a water tick on every neighbour change so the contained
        // water can flow into nearby space.
        if (spec.waterlogged && state.getValue(WATERLOGGED)) {
            ticks.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        return super.updateShape(state, level, ticks, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        if (spec.waterlogged && state.getValue(WATERLOGGED)) {
            // A waterlogged state reports still source water, non-falling.
            return Fluids.WATER.getSource(false);
        }
        return super.getFluidState(state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Without a configured sound, use falls back to the default behaviour.
        if (spec.sound_on_use == null) return super.useWithoutItem(state, level, pos, player, hit);
        SoundEvent sound = DoomsdayDecorationMod.sound(spec.sound_on_use);
        // The client plays the sound locally for the user, while the server plays it with no
        // excluded player so nearby players hear it too.
        if (level.isClientSide()) {
            level.playLocalSound(pos, sound, SoundSource.NEUTRAL, 1f, 1f, false);
        } else {
            level.playSound(null, pos, sound, SoundSource.NEUTRAL, 1f, 1f);
        }
        // SUCCESS is returned on both sides once a sound is configured.
        return InteractionResult.SUCCESS;
    }

    @Override
    protected boolean skipRendering(BlockState state, BlockState neighborState, Direction direction) {
        // Faces between two copies of this same block can be culled; otherwise the default culling
        // rules decide.
        return (spec.skip_same_block_rendering && neighborState.is(this)) || super.skipRendering(state, neighborState, direction);
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // A null flammability keeps the default.
        return spec.flammability != null ? spec.flammability : super.getFlammability(state, level, pos, direction);
    }

    @Override
    public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) {
        // The ladder flag can only add climbing; it never removes it from the default.
        return spec.ladder || super.isLadder(state, level, pos, entity);
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndLightGetter level, BlockPos pos, FluidState fluid) {
        return spec.fluid_overlay || super.shouldDisplayFluidOverlay(state, level, pos, fluid);
    }

    // ---- state-property variants --------------------------------------------------------

    /** No block-state properties at all. */
    public static class Plain extends PortedBlock {
        /**
         * Registers no properties, so a spec used with it must have every orientation and
         * waterlogged flag off.
         */
        public Plain(BlockSpec spec, BlockBehaviour.Properties properties) { super(spec, properties); }
    }

    /** Horizontal (4-way) facing. */
    public static class Facing extends PortedBlock {
        public Facing(BlockSpec spec, BlockBehaviour.Properties properties) { super(spec, properties); }

        @Override
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            // Only FACING exists, so the spec may set facing but not axis, directional_facing,
            // attach_face or waterlogged.
            builder.add(FACING);
        }
    }

    /** Waterlogged only. */
    public static class Waterlogged extends PortedBlock implements SimpleWaterloggedBlock {
        /**
         * SimpleWaterloggedBlock lets buckets fill and empty the block through the WATERLOGGED
         * property registered below.
         */
        public Waterlogged(BlockSpec spec, BlockBehaviour.Properties properties) { super(spec, properties); }

        @Override
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            builder.add(WATERLOGGED);
        }
    }

    /** Horizontal facing plus waterlogged. */
    public static class FacingWaterlogged extends PortedBlock implements SimpleWaterloggedBlock {
        public FacingWaterlogged(BlockSpec spec, BlockBehaviour.Properties properties) { super(spec, properties); }

        @Override
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            builder.add(FACING, WATERLOGGED);
        }
    }

    /** Full (6-way) facing plus waterlogged. */
    public static class DirectionalWaterlogged extends PortedBlock implements SimpleWaterloggedBlock {
        public DirectionalWaterlogged(BlockSpec spec, BlockBehaviour.Properties properties) { super(spec, properties); }

        @Override
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            // FULL_FACING backs the directional_facing flag, which the base class checks before
            // facing.
            builder.add(FULL_FACING, WATERLOGGED);
        }
    }

    /** Axis plus waterlogged. */
    public static class AxisWaterlogged extends PortedBlock implements SimpleWaterloggedBlock {
        public AxisWaterlogged(BlockSpec spec, BlockBehaviour.Properties properties) { super(spec, properties); }

        @Override
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            // AXIS backs the axis flag, which every orientation check in the base class tests
            // first.
            builder.add(AXIS, WATERLOGGED);
        }
    }

    /** Attached face (floor/wall/ceiling) with a horizontal facing plus waterlogged. */
    public static class AttachedWaterlogged extends PortedBlock implements SimpleWaterloggedBlock {
        public AttachedWaterlogged(BlockSpec spec, BlockBehaviour.Properties properties) { super(spec, properties); }

        @Override
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            // FACING is registered together with FACE because getShape and placement read and
            // write both for attach-face blocks.
            builder.add(FACING, FACE, WATERLOGGED);
        }
    }
}

/*
 * Holds one block's settings as read from JSON and turns them into vanilla block properties and
 * shapes. applyProperties sets strength and sound on every call and adds each optional setting
 * only when its flag is true or its boxed field is non-null, so absent values keep the builder's
 * defaults; shape builds a VoxelShape from boxes stored per key.
 */
package net.mcreator.doomsdaydecoration.port;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockSpec
{
	public String id;
	public String source_class;
	public String type;
	public String sound;
	public float destroy_time;
	public float explosion_resistance;
	public String instrument;
	public String set_type;
	public String wood_type;
	public String pressure_sensitivity;
	/**
	 * Boxed fields are null when absent from the data, which BlockFactory and applyProperties read
	 * as "keep the default".
	 */
	public Integer button_ticks;
	public Boolean button_arrows;
	public boolean facing, directional_facing, axis, attach_face, waterlogged, visual_shape_empty, zero_light_block;
	public boolean no_collision, no_occlusion, requires_correct_tool, dynamic_shape, ignited_by_lava, force_solid_on,
			redstone_conductor_false, post_process, emissive;
	public Integer light_level;
	public Float friction;
	public Float speed_factor;
	public Float jump_factor;
	public boolean fluid_overlay;
	public boolean ladder;
	public boolean skip_same_block_rendering;
	public Integer flammability;
	public String sound_on_use;
	public boolean container;
	/**
	 * Each key maps to boxes of six numbers, min x, y, z then max x, y, z, in Block.box units
	 * where a full block spans 0 to 16.
	 */
	public Map<String, double[][]> shapes;

	public BlockBehaviour.Properties applyProperties(BlockBehaviour.Properties properties)
	{
		properties
				.strength(destroy_time, explosion_resistance)
				.sound(soundType(sound));
		if (instrument != null)
			properties.instrument(NoteBlockInstrument.valueOf(instrument));
		// noCollision also stops occlusion, so no_occlusion only matters when collision is kept.
		if (no_collision)
			properties.noCollision();
		else if (no_occlusion)
			properties.noOcclusion();
		if (requires_correct_tool)
			properties.requiresCorrectToolForDrops();
		if (dynamic_shape)
			properties.dynamicShape();
		if (ignited_by_lava)
			properties.ignitedByLava();
		if (force_solid_on)
			properties.forceSolidOn();
		if (redstone_conductor_false)
			properties.isRedstoneConductor(BlockSpec::never);
		// Post-processing applies to every state of the block.
		if (post_process)
			properties.postProcess((state, level, pos) -> true);
		if (emissive)
			BlockPropertyCompatibility.enableEmissiveRendering(properties);
		// Every state of the block gets the same light level.
		if (light_level != null)
			properties.lightLevel(state -> light_level);
		if (friction != null)
			properties.friction(friction);
		if (speed_factor != null)
			properties.speedFactor(speed_factor);
		if (jump_factor != null)
			properties.jumpFactor(jump_factor);
		return properties;
	}

	private static boolean never(BlockState state, BlockGetter level, BlockPos pos)
	{
		return false;
	}

	/**
	 * Lookup falls back from the given key to "all" and then to a full cube, which is also used
	 * when no shapes are present. For example, a single box 0, 0, 0, 16, 8, 16 yields the lower
	 * half of the block; several boxes are unioned and then optimized.
	 */
	public VoxelShape shape(String key)
	{
		if (shapes == null || shapes.isEmpty())
			return Shapes.block();
		double[][] boxes = shapes.get(key);
		if (boxes == null)
			boxes = shapes.get("all");
		if (boxes == null)
			return Shapes.block();
		VoxelShape result = Shapes.empty();
		for (double[] box : boxes)
			result = Shapes.or(result, Block.box(box[0], box[1], box[2], box[3], box[4], box[5]));
		return result.optimize();
	}

	/**
	 * Only the names listed are accepted; any other name throws, and a null sound fails as soon as
	 * the switch runs.
	 */
	private static SoundType soundType(String name)
	{
		return switch (name)
		{
			case "BAMBOO_WOOD" -> SoundType.BAMBOO_WOOD;
			case "BAMBOO_WOOD_HANGING_SIGN" -> SoundType.BAMBOO_WOOD_HANGING_SIGN;
			case "BONE_BLOCK" -> SoundType.BONE_BLOCK;
			case "CHAIN" -> SoundType.CHAIN;
			case "CHISELED_BOOKSHELF" -> SoundType.CHISELED_BOOKSHELF;
			case "GLASS" -> SoundType.GLASS;
			case "HANGING_SIGN" -> SoundType.HANGING_SIGN;
			case "LANTERN" -> SoundType.LANTERN;
			case "METAL" -> SoundType.METAL;
			case "MUDDY_MANGROVE_ROOTS" -> SoundType.MUDDY_MANGROVE_ROOTS;
			case "POWDER_SNOW" -> SoundType.POWDER_SNOW;
			case "SAND" -> SoundType.SAND;
			case "SCAFFOLDING" -> SoundType.SCAFFOLDING;
			case "SNOW" -> SoundType.SNOW;
			case "STONE" -> SoundType.STONE;
			case "WOOD" -> SoundType.WOOD;
			case "WOOL" -> SoundType.WOOL;
			default -> throw new IllegalArgumentException("Unknown original SoundType: " + name);
		};
	}
}

/*
 * Turns a BlockSpec into a block instance by switching on its type string and building the
 * matching vanilla or ported block class. Plain blocks are further split by their flag
 * combinations, while doors, trapdoors, fence gates, pressure plates and buttons resolve a named
 * BlockSetType or WoodType from the spec. Pressure plates and buttons may override the set type's
 * sensitivity or arrow behaviour, in which case a derived set type is registered once per distinct
 * combination and cached.
 */
package net.mcreator.doomsdaydecoration.port;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.mcreator.doomsdaydecoration.block.PortedAcrateBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public final class BlockFactory
{
	/**
	 * Caches derived set types by combination key, so each combination reaches
	 * BlockSetType.register only once.
	 */
	private static final Map<String, BlockSetType> CUSTOM_SET_TYPES = new HashMap<>();

	private BlockFactory()
	{
	}

	public static Block create(BlockSpec spec, BlockBehaviour.Properties properties)
	{
		return switch (spec.type)
		{
			case "Block" -> createPlain(spec, properties);
			case "StairBlock" -> new StairBlock(Blocks.AIR.defaultBlockState(), properties);
			case "SlabBlock" -> new SlabBlock(properties);
			case "WallBlock" -> new WallBlock(properties);
			case "DoorBlock" -> new DoorBlock(setType(spec), properties);
			case "TrapDoorBlock" -> new TrapDoorBlock(setType(spec), properties);
			case "IronBarsBlock" -> new IronBarsBlock(properties);
			case "FenceGateBlock" -> new FenceGateBlock(woodType(spec), properties);
			case "PressurePlateBlock" -> new PressurePlateBlock(adjustedSetType(spec), properties);
			case "FenceBlock" -> new FenceBlock(properties);
			// A spec without button_ticks keeps buttons pressed for 20 ticks.
			case "ButtonBlock" -> new ButtonBlock(adjustedSetType(spec), spec.button_ticks == null ? 20 : spec.button_ticks, properties);
			// Any other type string stops construction with an exception naming the spec's id.
			default -> throw new IllegalArgumentException("Unsupported original block superclass: " + spec.type + " for " + spec.id);
		};
	}

	/**
	 * Checks run in order, so the first match wins: a container ignores every other flag, and a
	 * waterlogged spec with both axis and facing becomes AxisWaterlogged. Only facing has a
	 * non-waterlogged variant; axis, directional_facing or attach_face without waterlogged fall
	 * through to Plain.
	 */
	private static Block createPlain(BlockSpec spec, BlockBehaviour.Properties properties)
	{
		if (spec.container)
			return new PortedAcrateBlock(spec, properties);
		if (spec.attach_face && spec.waterlogged)
			return new PortedBlock.AttachedWaterlogged(spec, properties);
		if (spec.axis && spec.waterlogged)
			return new PortedBlock.AxisWaterlogged(spec, properties);
		if (spec.directional_facing && spec.waterlogged)
			return new PortedBlock.DirectionalWaterlogged(spec, properties);
		if (spec.facing && spec.waterlogged)
			return new PortedBlock.FacingWaterlogged(spec, properties);
		if (spec.facing)
			return new PortedBlock.Facing(spec, properties);
		if (spec.waterlogged)
			return new PortedBlock.Waterlogged(spec, properties);
		return new PortedBlock.Plain(spec, properties);
	}

	private static BlockSetType setType(BlockSpec spec)
	{
		if (spec.set_type == null)
			throw new IllegalArgumentException("Missing BlockSetType for " + spec.id);
		// Matching is on the lowercased name, so a spec value of "IRON" finds the set type named
		// "iron"; a missing or unmatched value throws.
		String name = spec.set_type.toLowerCase(Locale.ROOT);
		return BlockSetType.values()
				.filter(value -> value.name().equals(name))
				.findFirst()
				.orElseThrow(() -> new IllegalArgumentException("Unknown BlockSetType " + spec.set_type + " for " + spec.id));
	}

	private static WoodType woodType(BlockSpec spec)
	{
		if (spec.wood_type == null)
			throw new IllegalArgumentException("Missing WoodType for " + spec.id);
		String name = spec.wood_type.toLowerCase(Locale.ROOT);
		return WoodType.values()
				.filter(value -> value.name().equals(name))
				.findFirst()
				.orElseThrow(() -> new IllegalArgumentException("Unknown WoodType " + spec.wood_type + " for " + spec.id));
	}

	private static BlockSetType adjustedSetType(BlockSpec spec)
	{
		BlockSetType base = setType(spec);
		BlockSetType.PressurePlateSensitivity sensitivity = spec.pressure_sensitivity == null ? base.pressurePlateSensitivity()
				: BlockSetType.PressurePlateSensitivity.valueOf(spec.pressure_sensitivity);
		boolean canButtonBeActivatedByArrows = spec.button_arrows == null ? base.canButtonBeActivatedByArrows() : spec.button_arrows;
		// With no effective change the vanilla set type is returned as is, so no extra type is
		// registered.
		if (sensitivity == base.pressurePlateSensitivity() && canButtonBeActivatedByArrows == base.canButtonBeActivatedByArrows())
			return base;

		// For example, base iron with sensitivity MOBS and arrows false gives the key
		// iron_mobs_arrows_false and the registered name
		// doomsday_decoration_iron_mobs_arrows_false; every other attribute and sound is copied
		// from the base.
		String key = base.name() + "_" + sensitivity.name().toLowerCase(Locale.ROOT) + "_arrows_" + canButtonBeActivatedByArrows;
		return CUSTOM_SET_TYPES.computeIfAbsent(key, ignored -> BlockSetType.register(new BlockSetType(
				"doomsday_decoration_" + key,
				base.canOpenByHand(),
				base.canOpenByWindCharge(),
				canButtonBeActivatedByArrows,
				sensitivity,
				base.soundType(),
				base.doorClose(),
				base.doorOpen(),
				base.trapdoorClose(),
				base.trapdoorOpen(),
				base.pressurePlateClickOff(),
				base.pressurePlateClickOn(),
				base.buttonClickOff(),
				base.buttonClickOn()
		)));
	}
}

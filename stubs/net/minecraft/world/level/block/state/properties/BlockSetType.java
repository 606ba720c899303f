// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public record BlockSetType(String name, boolean canOpenByHand, boolean canOpenByWindCharge, boolean canButtonBeActivatedByArrows,
		PressurePlateSensitivity pressurePlateSensitivity, SoundType soundType, SoundEvent doorClose, SoundEvent doorOpen,
		SoundEvent trapdoorClose, SoundEvent trapdoorOpen, SoundEvent pressurePlateClickOff, SoundEvent pressurePlateClickOn,
		SoundEvent buttonClickOff, SoundEvent buttonClickOn)
{
	private static final List<BlockSetType> VALUES = new ArrayList<>();

	static
	{
		register(base("iron", false, false, SoundType.METAL));
		register(base("oak", true, true, SoundType.WOOD));
	}

	public static BlockSetType register(BlockSetType type)
	{
		VALUES.add(type);
		return type;
	}

	public static Stream<BlockSetType> values()
	{
		return VALUES.stream();
	}

	private static BlockSetType base(String name, boolean byHand, boolean byArrows, SoundType soundType)
	{
		return new BlockSetType(name, byHand, byHand, byArrows, PressurePlateSensitivity.EVERYTHING, soundType,
				sound(name, "door.close"), sound(name, "door.open"), sound(name, "trapdoor.close"), sound(name, "trapdoor.open"),
				sound(name, "pressure_plate.click_off"), sound(name, "pressure_plate.click_on"),
				sound(name, "button.click_off"), sound(name, "button.click_on"));
	}

	private static SoundEvent sound(String name, String event)
	{
		// Ids are built from the set name, so oak gets block.oak_door.close where Minecraft uses
		// the wooden door sounds, and iron's plate and button ids differ from Minecraft's as well.
		return SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("minecraft", "block." + name + "_" + event));
	}

	public enum PressurePlateSensitivity
	{
		EVERYTHING, MOBS
	}
}

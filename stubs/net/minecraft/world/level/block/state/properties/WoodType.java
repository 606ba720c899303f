// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.stream.Stream;

public record WoodType(String name)
{
	/**
	 * Only oak and spruce, unlike Minecraft's full set.
	 */
	private static final List<WoodType> VALUES = List.of(new WoodType("oak"), new WoodType("spruce"));

	public static Stream<WoodType> values()
	{
		return VALUES.stream();
	}
}

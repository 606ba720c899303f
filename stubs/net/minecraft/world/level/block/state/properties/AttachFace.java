// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.Locale;

public enum AttachFace
{
	FLOOR, WALL, CEILING;

	public String getSerializedName()
	{
		return name().toLowerCase(Locale.ROOT);
	}
}

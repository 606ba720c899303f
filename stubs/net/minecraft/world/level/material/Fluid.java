// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid
{
	private final int tickDelay;

	Fluid(int tickDelay)
	{
		this.tickDelay = tickDelay;
	}

	public int getTickDelay(LevelReader level)
	{
		return tickDelay;
	}

	public FluidState getSource(boolean falling)
	{
		// Ignores falling, unlike Minecraft.
		return new FluidState(this);
	}
}

// Stand-in for Minecraft.
package net.minecraft.world.level.material;

public record FluidState(Fluid type)
{
	public boolean isEmpty()
	{
		return type == Fluids.EMPTY;
	}

	public boolean is(Fluid fluid)
	{
		return type == fluid;
	}
}

// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public final class Blocks
{
	public static final Block AIR = new Block(BlockBehaviour.Properties.of().replaceable().noCollision().noOcclusion());
	public static final Block STONE = new Block(BlockBehaviour.Properties.of());
	/**
	 * Every state here yields a still water source, while Minecraft's water block yields different
	 * fluid for each level.
	 */
	public static final Block WATER = new Block(BlockBehaviour.Properties.of().replaceable().noCollision().noOcclusion())
	{
		@Override
		protected FluidState getFluidState(BlockState state)
		{
			return Fluids.WATER.getSource(false);
		}
	};
}

/*
 * Turns on emissive rendering for every state of a block through its properties builder.
 */
package net.mcreator.doomsdaydecoration.port;

import net.minecraft.world.level.block.state.BlockBehaviour;

final class BlockPropertyCompatibility
{
	private BlockPropertyCompatibility()
	{
	}

	static void enableEmissiveRendering(BlockBehaviour.Properties properties)
	{
		properties.emissiveRendering(state -> true);
	}
}

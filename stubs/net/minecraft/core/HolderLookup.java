// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup
{
	interface RegistryLookup<T>
	{
		/**
		 * Returns the value itself here, where Minecraft returns an Optional of a
		 * Holder.Reference.
		 */
		Optional<T> get(ResourceKey<T> key);
	}

	interface Provider
	{
		<T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registry);
	}
}

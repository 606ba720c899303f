// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries
{
	private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();
	/**
	 * Unknown ids give null, not air as in Minecraft.
	 */
	public static final Registry<Block> BLOCK = registry(Registries.BLOCK);
	public static final Registry<Item> ITEM = registry(Registries.ITEM);

	@SuppressWarnings("unchecked")
	public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key)
	{
		return (Registry<T>) REGISTRIES.computeIfAbsent(key, ignored -> new Registry<>());
	}
}

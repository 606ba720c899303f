// Stand-in for Minecraft.
package net.minecraft.world.item;

import org.jspecify.annotations.Nullable;

public final class ItemStack
{
	public static final ItemStack EMPTY = new ItemStack(null);
	private final @Nullable Item item;

	public ItemStack(@Nullable Item item)
	{
		this.item = item;
	}

	public @Nullable Item getItem()
	{
		return item;
	}

	public boolean isEmpty()
	{
		return item == null;
	}
}

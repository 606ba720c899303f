// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class ItemStack
{
	public static final ItemStack EMPTY = new ItemStack(null);
	private final Item item;

	public ItemStack(Item item)
	{
		this.item = item;
	}

	public Item getItem()
	{
		return item;
	}

	public boolean isEmpty()
	{
		// This stack has no count, so only a null item counts as empty; Minecraft also treats air
		// and zero-count stacks as empty.
		return item == null;
	}
}

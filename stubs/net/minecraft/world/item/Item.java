// Stand-in for Minecraft.
package net.minecraft.world.item;

public class Item
{
	/**
	 * The properties are ignored, while Minecraft's item takes settings such as stack size from
	 * them.
	 */
	public Item(Item.Properties properties)
	{
	}

	public ItemStack getDefaultInstance()
	{
		return new ItemStack(this);
	}

	public static class Properties
	{
	}
}

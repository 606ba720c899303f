// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player extends LivingEntity
{
	private final Inventory inventory = new Inventory();
	private int containerCounter;
	public AbstractContainerMenu containerMenu;

	public void openMenu(MenuProvider provider)
	{
		// Ids only ever grow here, while Minecraft's server player cycles them from 1 to 100.
		containerMenu = provider.createMenu(++containerCounter, inventory, this);
	}
}

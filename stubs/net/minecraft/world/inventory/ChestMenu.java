// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu
{
	private final Container container;
	private final int containerRows;

	private ChestMenu(int containerId, Container container, int rows)
	{
		super(containerId);
		if (container.getContainerSize() < rows * 9)
			throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than " + rows * 9);
		this.container = container;
		this.containerRows = rows;
	}

	public static ChestMenu threeRows(int containerId, Inventory inventory, Container container)
	{
		// The player inventory is ignored, while Minecraft's chest menu adds the player's slots
		// after the chest's 27.
		return new ChestMenu(containerId, container, 3);
	}

	public Container getContainer()
	{
		return container;
	}

	public int getRowCount()
	{
		return containerRows;
	}
}

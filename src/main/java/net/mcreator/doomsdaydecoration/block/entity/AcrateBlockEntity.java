/*
 * Container block entity for the crate. It keeps 27 item stacks that BaseContainerBlockEntity
 * reads and writes through getItems, and opening it builds a three-row ChestMenu over this same
 * container, so the menu's slots edit these stacks directly.
 */
package net.mcreator.doomsdaydecoration.block.entity;

import net.mcreator.doomsdaydecoration.DoomsdayDecorationMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The crate's inventory: 27 stacks, shown as a three-row chest.
 */
public class AcrateBlockEntity extends BaseContainerBlockEntity
{
	/**
	 * 27 slots fill exactly 3 rows of 9. Empty slots hold ItemStack.EMPTY, never null.
	 */
	private final NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);

	public AcrateBlockEntity(BlockPos pos, BlockState state)
	{
		// Needs the block entity type registry to have fired, since it calls get() on the holder.
		super(DoomsdayDecorationMod.ACRATE_BLOCK_ENTITY.get(), pos, state);
	}

	@Override
	public int getContainerSize()
	{
		return items.size();
	}

	@Override
	protected NonNullList<ItemStack> getItems()
	{
		return items;
	}

	@Override
	protected AbstractContainerMenu createMenu(int containerId, Inventory inventory)
	{
		return ChestMenu.threeRows(containerId, inventory, this);
	}
}

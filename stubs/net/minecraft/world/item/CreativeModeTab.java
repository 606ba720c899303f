// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab
{
	private final Builder builder;

	private CreativeModeTab(Builder builder)
	{
		this.builder = builder;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	public Component getDisplayName()
	{
		return builder.displayName;
	}

	public ItemStack getIconItem()
	{
		// The supplier runs on every call, while Minecraft's tab calls it once and keeps the
		// stack.
		return builder.iconGenerator.get();
	}

	public List<ItemStack> getDisplayItems()
	{
		List<ItemStack> items = new ArrayList<>();
		// The items are rebuilt on every call, while Minecraft builds them once with real display
		// parameters and returns the stored list.
		builder.displayItemsGenerator.accept(new ItemDisplayParameters(), items::add);
		return items;
	}

	public interface DisplayItemsGenerator
	{
		void accept(ItemDisplayParameters parameters, Output output);
	}

	public interface Output
	{
		void accept(ItemStack stack);
	}

	public record ItemDisplayParameters()
	{
	}

	public static class Builder
	{
		private Component displayName;
		private Supplier<ItemStack> iconGenerator;
		private DisplayItemsGenerator displayItemsGenerator;

		public Builder title(Component displayName)
		{
			this.displayName = displayName;
			return this;
		}

		public Builder icon(Supplier<ItemStack> iconGenerator)
		{
			this.iconGenerator = iconGenerator;
			return this;
		}

		public Builder displayItems(DisplayItemsGenerator displayItemsGenerator)
		{
			this.displayItemsGenerator = displayItemsGenerator;
			return this;
		}

		public CreativeModeTab build()
		{
			return new CreativeModeTab(this);
		}
	}
}

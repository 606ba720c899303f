// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T>
{
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace)
	{
		this.registryKey = registryKey;
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace)
	{
		return new DeferredRegister<>(registryKey, namespace);
	}

	public static Blocks createBlocks(String namespace)
	{
		return new Blocks(namespace);
	}

	public static Items createItems(String namespace)
	{
		return new Items(namespace);
	}

	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier)
	{
		// Accepts entries at any time, unlike NeoForge, which throws once its RegisterEvent has
		// fired.
		return add(new DeferredHolder<>(id(name)), supplier);
	}

	public void register(IEventBus bus)
	{
		bus.addListener(RegisterEvent.class, event ->
		{
			if (event.getRegistryKey().equals(registryKey))
				entries.forEach((holder, supplier) -> holder.bind(BuiltInRegistries.registry(registryKey), supplier.get()));
		});
	}

	Identifier id(String name)
	{
		return Identifier.fromNamespaceAndPath(namespace, name);
	}

	<H extends DeferredHolder<T, ?>> H add(H holder, Supplier<? extends T> supplier)
	{
		entries.put(holder, supplier);
		return holder;
	}

	public static class Blocks extends DeferredRegister<Block>
	{
		private Blocks(String namespace)
		{
			super(Registries.BLOCK, namespace);
		}

		public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<BlockBehaviour.Properties, ? extends B> factory,
				BlockBehaviour.Properties properties)
		{
			DeferredBlock<B> holder = new DeferredBlock<>(id(name));
			return add(holder, () -> factory.apply(properties.setId(ResourceKey.create(Registries.BLOCK, holder.getId()))));
		}
	}

	public static class Items extends DeferredRegister<Item>
	{
		private Items(String namespace)
		{
			super(Registries.ITEM, namespace);
		}

		public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory)
		{
			// Passes new Item.Properties without setting its id, unlike NeoForge, which sets the
			// item key as registerBlock does here.
			return add(new DeferredItem<>(id(name)), () -> factory.apply(new Item.Properties()));
		}
	}
}

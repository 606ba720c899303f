// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R>
{
	private final Identifier id;
	private T value;

	DeferredHolder(Identifier id)
	{
		this.id = id;
	}

	public Identifier getId()
	{
		return id;
	}

	@SuppressWarnings("unchecked")
	void bind(Registry<R> registry, R created)
	{
		registry.register(id, created);
		value = (T) created;
	}

	public T get()
	{
		// NeoForge throws NullPointerException here; this stub throws IllegalStateException.
		if (value == null)
			throw new IllegalStateException("Registry object not present: " + id);
		return value;
	}
}

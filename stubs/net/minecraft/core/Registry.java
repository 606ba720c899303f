// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.Identifier;

public class Registry<T>
{
	private final Map<Identifier, T> byId = new HashMap<>();
	private final Map<T, Identifier> keys = new IdentityHashMap<>();

	/**
	 * Never freezes, unlike Minecraft, which rejects registration after freezing.
	 */
	public void register(Identifier id, T value)
	{
		if (byId.putIfAbsent(id, value) != null || keys.putIfAbsent(value, id) != null)
			throw new IllegalStateException("Duplicate registration: " + id);
	}

	public Identifier getKey(T value)
	{
		return keys.get(value);
	}

	public T getValue(Identifier id)
	{
		return byId.get(id);
	}
}

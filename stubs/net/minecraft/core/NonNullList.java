// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends ArrayList<E>
{
	private NonNullList(Collection<E> values)
	{
		super(values);
	}

	public static <E> NonNullList<E> withSize(int size, E defaultValue)
	{
		return new NonNullList<>(Collections.nCopies(size, Objects.requireNonNull(defaultValue)));
	}

	/**
	 * Only set checks for null here; add, inherited from ArrayList, accepts null, which
	 * Minecraft's list rejects.
	 */
	@Override
	public E set(int index, E value)
	{
		return super.set(index, Objects.requireNonNull(value));
	}
}

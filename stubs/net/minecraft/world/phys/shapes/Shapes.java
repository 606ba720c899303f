// Stand-in for Minecraft.
package net.minecraft.world.phys.shapes;

import java.util.*;

import net.minecraft.world.phys.AABB;

public final class Shapes
{
	private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));
	private static final VoxelShape EMPTY = new VoxelShape(List.of());

	public static VoxelShape block()
	{
		return BLOCK;
	}

	public static VoxelShape empty()
	{
		return EMPTY;
	}

	public static VoxelShape or(VoxelShape first, VoxelShape second)
	{
		List<AABB> boxes = new ArrayList<>(first.boxes);
		boxes.addAll(second.boxes);
		return new VoxelShape(boxes);
	}

	/**
	 * Ignores op and only tests box overlap, unlike Minecraft, which applies the given op.
	 */
	public static boolean joinIsNotEmpty(VoxelShape first, VoxelShape second, BooleanOp op)
	{
		for (AABB a : first.boxes)
			for (AABB b : second.boxes)
				if (a.intersects(b))
					return true;
		return false;
	}
}

// Stand-in for Minecraft.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public final class VoxelShape
{
	final List<AABB> boxes;

	public VoxelShape(List<AABB> boxes)
	{
		this.boxes = List.copyOf(boxes);
	}

	public boolean isEmpty()
	{
		return boxes.isEmpty();
	}

	public VoxelShape optimize()
	{
		// Only drops flat boxes, unlike Minecraft, which merges the shape into the fewest boxes.
		return new VoxelShape(boxes.stream().filter(AABB::hasVolume).toList());
	}

	public VoxelShape move(BlockPos pos)
	{
		return new VoxelShape(boxes.stream().map(box -> box.move(pos.getX(), pos.getY(), pos.getZ())).toList());
	}

	public AABB bounds()
	{
		if (boxes.isEmpty())
			throw new UnsupportedOperationException("No bounds for empty shape");
		AABB first = boxes.get(0);
		double minX = first.minX, minY = first.minY, minZ = first.minZ, maxX = first.maxX, maxY = first.maxY, maxZ = first.maxZ;
		for (AABB box : boxes)
		{
			minX = Math.min(minX, box.minX);
			minY = Math.min(minY, box.minY);
			minZ = Math.min(minZ, box.minZ);
			maxX = Math.max(maxX, box.maxX);
			maxY = Math.max(maxY, box.maxY);
			maxZ = Math.max(maxZ, box.maxZ);
		}
		return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
	}
}

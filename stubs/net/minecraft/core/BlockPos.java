// Stand-in for Minecraft.
package net.minecraft.core;

public record BlockPos(int x, int y, int z)
{
	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getZ()
	{
		return z;
	}

	public BlockPos offset(int dx, int dy, int dz)
	{
		return new BlockPos(x + dx, y + dy, z + dz);
	}

	public BlockPos relative(Direction direction)
	{
		return offset(direction.stepX, direction.stepY, direction.stepZ);
	}

	public BlockPos above()
	{
		return above(1);
	}

	public BlockPos above(int distance)
	{
		return offset(0, distance, 0);
	}

	public BlockPos west()
	{
		return relative(Direction.WEST);
	}
}

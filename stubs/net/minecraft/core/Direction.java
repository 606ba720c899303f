// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.Locale;

public enum Direction
{
	DOWN(Axis.Y, AxisDirection.NEGATIVE, -1, 0, -1, 0),
	UP(Axis.Y, AxisDirection.POSITIVE, -1, 0, 1, 0),
	NORTH(Axis.Z, AxisDirection.NEGATIVE, 2, 0, 0, -1),
	SOUTH(Axis.Z, AxisDirection.POSITIVE, 0, 0, 0, 1),
	WEST(Axis.X, AxisDirection.NEGATIVE, 1, -1, 0, 0),
	EAST(Axis.X, AxisDirection.POSITIVE, 3, 1, 0, 0);

	// Indexed by the horizontal data value: a yaw of 0 looks south, and each quarter turn goes clockwise.
	private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
	private final Axis axis;
	private final AxisDirection axisDirection;
	private final int data2d;
	final int stepX, stepY, stepZ;

	Direction(Axis axis, AxisDirection axisDirection, int data2d, int stepX, int stepY, int stepZ)
	{
		this.axis = axis;
		this.axisDirection = axisDirection;
		this.data2d = data2d;
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}

	public static Direction from2DDataValue(int value)
	{
		// -1 wraps here with floorMod to 3, which is EAST; Minecraft takes the absolute remainder,
		// so it gives WEST.
		return BY_2D[Math.floorMod(value, 4)];
	}

	public static Direction fromYRot(double yRot)
	{
		return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5));
	}

	public static Direction fromAxisAndDirection(Axis axis, AxisDirection axisDirection)
	{
		for (Direction direction : values())
			if (direction.axis == axis && direction.axisDirection == axisDirection)
				return direction;
		throw new IllegalArgumentException(axis + " " + axisDirection);
	}

	public static Direction nearestLooking(float xRot, float yRot)
	{
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
		double x = -Math.sin(yaw) * Math.cos(pitch), y = -Math.sin(pitch), z = Math.cos(yaw) * Math.cos(pitch);
		Direction nearest = NORTH;
		for (Direction direction : values())
			if (direction.stepX * x + direction.stepY * y + direction.stepZ * z > nearest.stepX * x + nearest.stepY * y + nearest.stepZ * z)
				nearest = direction;
		return nearest;
	}

	public int get2DDataValue()
	{
		return data2d;
	}

	public Axis getAxis()
	{
		return axis;
	}

	public Direction getOpposite()
	{
		return fromAxisAndDirection(axis, axisDirection == AxisDirection.POSITIVE ? AxisDirection.NEGATIVE : AxisDirection.POSITIVE);
	}

	public String getName()
	{
		return name().toLowerCase(Locale.ROOT);
	}

	public enum Axis
	{
		X, Y, Z;

		public String getName()
		{
			return name().toLowerCase(Locale.ROOT);
		}
	}

	public enum AxisDirection
	{
		POSITIVE, NEGATIVE
	}
}

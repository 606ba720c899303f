// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity
{
	private Vec3 position = new Vec3(0, 0, 0);
	private float xRot, yRot;

	public void setPos(double x, double y, double z)
	{
		position = new Vec3(x, y, z);
	}

	public float getXRot()
	{
		return xRot;
	}

	public void setXRot(float xRot)
	{
		this.xRot = xRot;
	}

	public float getYRot()
	{
		return yRot;
	}

	public void setYRot(float yRot)
	{
		this.yRot = yRot;
	}
}

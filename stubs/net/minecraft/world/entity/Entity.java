// Stand-in for Minecraft.
package net.minecraft.world.entity;

public class Entity
{
	private float xRot, yRot;

	// The stand-in tracks no entity positions.
	public void setPos(double x, double y, double z)
	{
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

// Stand-in for the game client (no registry serves it): only the members the plugin calls.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player implements Locatable
{
	public WorldPoint location;
	public boolean moving;
	public int animation = -1;

	public Player(WorldPoint location)
	{
		this.location = location;
	}

	public boolean isMoving()
	{
		return moving;
	}

	public boolean isAnimating()
	{
		return animation != -1;
	}

	public int getAnimation()
	{
		return animation;
	}

	public int getPlane()
	{
		return location.plane();
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}
}

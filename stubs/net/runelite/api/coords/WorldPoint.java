// Stand-in for the game client (no registry serves it): only the members the plugin calls.
package net.runelite.api.coords;

public record WorldPoint(int x, int y, int plane)
{
	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getPlane()
	{
		return plane;
	}

	// The number of tiles between the two points on the x or the y axis, whichever is more.
	public int distanceTo2D(WorldPoint other)
	{
		return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
	}
}

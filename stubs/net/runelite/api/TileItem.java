// Stand-in for the game client (no registry serves it): only the members the plugin calls.
package net.runelite.api;

import gg.squire.client.Scene;
import net.runelite.api.coords.WorldPoint;

public class TileItem implements Locatable
{
	private final int id;
	private final String name;
	private final int quantity;
	private final WorldPoint location;

	public TileItem(int id, String name, int quantity, WorldPoint location)
	{
		this.id = id;
		this.name = name;
		this.quantity = quantity;
		this.location = location;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getQuantity()
	{
		return quantity;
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

	public void interact(String action)
	{
		Scene.did("ground item " + id + " " + name + ": " + action);
	}
}

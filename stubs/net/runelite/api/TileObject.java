// Stand-in for the game client (no registry serves it): only the members the plugin calls.
package net.runelite.api;

import java.util.Arrays;

import gg.squire.client.Scene;
import net.runelite.api.coords.WorldPoint;

public class TileObject implements Locatable
{
	private final int id;
	private final String name;
	private final WorldPoint location;
	private final String[] actions;

	public TileObject(int id, String name, WorldPoint location, String... actions)
	{
		this.id = id;
		this.name = name;
		this.location = location;
		this.actions = actions;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasAction(String action)
	{
		return Arrays.asList(actions).contains(action);
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public void interact(String action)
	{
		Scene.did("object " + id + " " + name + ": " + action);
	}

	// Clicks the action at that index.
	public void interact(int index)
	{
		interact(actions[index]);
	}
}

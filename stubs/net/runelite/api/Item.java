// Stand-in for the game client (no registry serves it): only the members the plugin calls.
package net.runelite.api;

import java.util.Arrays;

import gg.squire.client.Scene;

public class Item
{
	private final int id;
	private final String name;
	private final boolean noted;
	private final String[] actions;

	public Item(int id, String name, boolean noted, String... actions)
	{
		this.id = id;
		this.name = name;
		this.noted = noted;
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

	public boolean isNoted()
	{
		return noted;
	}

	public boolean hasAction(String action)
	{
		return Arrays.asList(actions).contains(action);
	}

	public void interact(String action)
	{
		Scene.did("item " + id + " " + name + ": " + action);
	}
}

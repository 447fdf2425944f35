// Stand-in for the game client (no registry serves it): only the members the plugin calls.
package net.runelite.api.widgets;

import gg.squire.client.Scene;

public class Widget
{
	private final int id;

	public Widget(int id)
	{
		this.id = id;
	}

	public void interact(String action)
	{
		Scene.did("widget " + id + ": " + action);
	}
}

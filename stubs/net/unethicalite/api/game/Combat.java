// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.game;

import gg.squire.client.Scene;

public class Combat
{
	public static int getHealthPercent()
	{
		return Scene.healthPercent;
	}
}

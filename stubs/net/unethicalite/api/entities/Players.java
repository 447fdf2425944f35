// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.entities;

import gg.squire.client.Scene;
import net.runelite.api.Player;

public class Players
{
	public static Player getLocal()
	{
		return Scene.player;
	}
}

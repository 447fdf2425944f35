// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.game;

import gg.squire.client.Scene;

public class Vars
{
	public static int getBit(int id)
	{
		return Scene.varbits.getOrDefault(id, 0);
	}
}

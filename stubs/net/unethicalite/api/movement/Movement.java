// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.movement;

import gg.squire.client.Scene;

public class Movement
{
	public static boolean isStaminaBoosted()
	{
		return Scene.staminaBoosted;
	}

	public static int getRunEnergy()
	{
		return Scene.runEnergy;
	}

	public static boolean shouldWalk()
	{
		return !Scene.player.isMoving();
	}
}

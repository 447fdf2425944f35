// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.movement;

import gg.squire.client.Scene;
import net.runelite.api.Locatable;

public class Reachable
{
	// Interactable when on the local player's plane.
	public static boolean isInteractable(Locatable locatable)
	{
		return locatable.getWorldLocation().plane() == Scene.player.getPlane();
	}
}

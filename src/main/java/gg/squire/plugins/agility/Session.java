/*
 * Shared between tasks through the plugin. startUp replaces it, so a target never carries over
 * from one run to the next.
 */
package gg.squire.plugins.agility;

import net.runelite.api.TileObject;

// One run of the plugin, from startUp() to forceStop().
public class Session
{
	// The obstacle the player is heading for.
	private TileObject target;

	public TileObject getTarget()
	{
		return target;
	}

	public void setTarget(TileObject target)
	{
		this.target = target;
	}
}

// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.query.results;

import java.util.Comparator;
import java.util.List;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public class SceneEntityQueryResults<T extends Locatable> extends QueryResults<T>
{
	public SceneEntityQueryResults(List<T> results)
	{
		super(results);
	}

	// The one at the least distance from the local player.
	public T nearest()
	{
		WorldPoint from = Players.getLocal().getWorldLocation();
		return results.stream().min(Comparator.comparingInt(t -> t.getWorldLocation().distanceTo2D(from))).orElse(null);
	}
}

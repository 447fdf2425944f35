// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import gg.squire.client.Scene;
import net.runelite.api.TileObject;
import net.unethicalite.api.query.results.SceneEntityQueryResults;

public class TileObjects
{
	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		return new SceneEntityQueryResults<>(Scene.objects.stream().filter(filter).toList()).nearest();
	}
}

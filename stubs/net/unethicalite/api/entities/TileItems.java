// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import gg.squire.client.Scene;
import net.runelite.api.TileItem;
import net.unethicalite.api.query.entities.TileItemQuery;

public class TileItems
{
	public static TileItem getNearest(Predicate<TileItem> filter)
	{
		return query().filter(filter).results().nearest();
	}

	public static TileItemQuery query()
	{
		return new TileItemQuery(Scene.groundItems);
	}
}

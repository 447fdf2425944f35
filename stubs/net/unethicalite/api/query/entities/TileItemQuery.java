// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.query.entities;

import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.TileItem;
import net.unethicalite.api.query.results.SceneEntityQueryResults;

public class TileItemQuery
{
	private List<TileItem> items;

	public TileItemQuery(List<TileItem> items)
	{
		this.items = items;
	}

	public TileItemQuery filter(Predicate<? super TileItem> filter)
	{
		items = items.stream().filter(filter).toList();
		return this;
	}

	public SceneEntityQueryResults<TileItem> results()
	{
		return new SceneEntityQueryResults<>(items);
	}
}

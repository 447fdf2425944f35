// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.query.items;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.runelite.api.Item;
import net.unethicalite.api.query.results.QueryResults;

public class ItemQuery
{
	private List<Item> items;

	public ItemQuery(List<Item> items)
	{
		this.items = items;
	}

	public ItemQuery filter(Predicate<Item> filter)
	{
		items = items.stream().filter(filter).toList();
		return this;
	}

	// Keeps the items that have any of the actions.
	public ItemQuery actions(String... actions)
	{
		return filter(i -> Stream.of(actions).anyMatch(i::hasAction));
	}

	public QueryResults<Item> results()
	{
		return new QueryResults<>(items);
	}
}

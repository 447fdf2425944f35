// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.items;

import java.util.function.Predicate;
import java.util.stream.IntStream;

import gg.squire.client.Scene;
import net.runelite.api.Item;
import net.unethicalite.api.query.items.ItemQuery;

public class Inventory
{
	public static Item getFirst(Predicate<Item> filter)
	{
		return query().filter(filter).results().first();
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(withId(ids));
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return getFirst(filter) != null;
	}

	public static boolean contains(int... ids)
	{
		return getFirst(ids) != null;
	}

	public static void dropAll(int... ids)
	{
		// Only records drops. The items stay in the inventory, unlike the game, where dropped
		// items leave it.
		Scene.inventory.stream().filter(withId(ids)).forEach(i -> Scene.did("drop item " + i.getId() + " " + i.getName()));
	}

	public static boolean isFull()
	{
		return Scene.inventory.size() == 28;
	}

	public static ItemQuery query()
	{
		return new ItemQuery(Scene.inventory);
	}

	private static Predicate<Item> withId(int... ids)
	{
		return i -> IntStream.of(ids).anyMatch(id -> id == i.getId());
	}
}

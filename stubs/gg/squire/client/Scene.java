// Stand-in for the game client: the in-memory scene that the other stand-ins read, laid out by the
// example and the tests, and the record, in order, of what the plugin did to it.
package gg.squire.client;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;

public final class Scene
{
	public static Player player;
	public static final List<Item> inventory = new ArrayList<>();
	public static final List<TileItem> groundItems = new ArrayList<>();
	public static final List<TileObject> objects = new ArrayList<>();
	public static final Set<Integer> widgets = new HashSet<>();
	public static final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
	public static final Map<Integer, Integer> varbits = new HashMap<>();
	public static int healthPercent = 100;
	public static int runEnergy = 100;
	public static boolean staminaBoosted;
	public static final List<String> done = new ArrayList<>();

	public static void clear()
	{
		player = null;
		inventory.clear();
		groundItems.clear();
		objects.clear();
		widgets.clear();
		levels.clear();
		varbits.clear();
		healthPercent = 100;
		runEnergy = 100;
		staminaBoosted = false;
		done.clear();
	}

	public static void did(String what)
	{
		done.add(what);
		System.out.println("game: " + what);
	}
}

// Stand-in for the host's start: hands the plugin its settings, creates it through Guice, lays out a
// small scene and runs a few game ticks, changing the scene between them as the game would.
package gg.squire.client;

import com.google.inject.Guice;

import gg.squire.plugins.agility.AgilityConfig;
import gg.squire.plugins.agility.SquireAgilityPlugin;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

public class Example
{
	public static void main(String[] args)
	{
		AgilityConfig config = new AgilityConfig()
		{
			@Override
			public boolean alch()
			{
				return true;
			}
		};
		SquireAgilityPlugin plugin = Guice.createInjector(binder -> binder.bind(AgilityConfig.class).toInstance(config))
			.getInstance(SquireAgilityPlugin.class);
		plugin.startUp();

		Scene.player = new Player(new WorldPoint(2729, 3488, 0));
		Scene.levels.put(Skill.MAGIC, 60);
		Scene.groundItems.add(new TileItem(11849, "Mark of grace", 1, new WorldPoint(2731, 3490, 0)));
		Scene.inventory.add(new Item(2313, "Pie dish", false, "Drop"));
		Scene.inventory.add(new Item(856, "Yew longbow", true));
		Scene.objects.add(new TileObject(14927, "Wall", new WorldPoint(2729, 3489, 0), "Climb-up"));

		System.out.println("tick 1");
		plugin.onGameTick();
		// The mark is taken.
		Scene.groundItems.clear();
		System.out.println("tick 2");
		plugin.onGameTick();
		// The pie dish is dropped and the player runs to the obstacle.
		Scene.inventory.remove(0);
		Scene.player.moving = true;
		System.out.println("tick 3");
		plugin.onGameTick();
	}
}

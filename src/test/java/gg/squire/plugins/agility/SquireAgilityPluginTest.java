/*
 * Each test starts from a cleared scene with the player on (2705, 3462, 0), builds a fresh plugin
 * with its own config, runs ticks and reads Scene.done. The order of Scene.done shows which task
 * acted first and whether the tick went on after it.
 */
package gg.squire.plugins.agility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.agility.task.AgilityCourse;

import com.google.inject.Guice;

import gg.squire.client.Scene;

import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.magic.SpellBook;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs the plugin as the host does, on a laid-out scene, and checks what it did to the scene.
class SquireAgilityPluginTest
{
	private static final int MARK = 11849;
	private static final int PIE_DISH = 2313;
	/**
	 * Two tiles east of the starting player, on the same plane.
	 */
	private static final WorldPoint NEAR = new WorldPoint(2707, 3462, 0);

	@BeforeEach
	void layOut()
	{
		Scene.clear();
		Scene.player = new Player(new WorldPoint(2705, 3462, 0));
	}

	private static SquireAgilityPlugin start(AgilityConfig config)
	{
		// Guice builds the plugin and, in startUp, every task, all sharing the config bound here.
		SquireAgilityPlugin plugin = Guice.createInjector(binder -> binder.bind(AgilityConfig.class).toInstance(config))
			.getInstance(SquireAgilityPlugin.class);
		plugin.startUp();
		return plugin;
	}

	// Starts the plugin, lets it click a Seers' Village obstacle, and has the player run to it.
	private static SquireAgilityPlugin running(AgilityConfig config)
	{
		// 14927 is the first Seers' Village obstacle id, and Seers' Village is the default course.
		Scene.objects.add(new TileObject(14927, "Wall", NEAR, "Climb-up"));
		SquireAgilityPlugin plugin = start(config);
		plugin.onGameTick();
		// While moving, ObstacleTask clicks nothing, so the next ticks show what other tasks do
		// while the player travels.
		Scene.player.moving = true;
		return plugin;
	}

	private static boolean did(String what)
	{
		return Scene.done.stream().anyMatch(done -> done.startsWith(what));
	}

	@Test
	void takesAMarkOnThePlayersPlaneAndEndsTheTick()
	{
		Scene.groundItems.add(new TileItem(MARK, "Mark of grace", 1, NEAR));
		Scene.inventory.add(new Item(PIE_DISH, "Pie dish", false));
		start(new AgilityConfig() {}).onGameTick();
		// Only one record appears although a pie dish is held, because taking the mark ended the
		// tick before the drop.
		assertEquals(1, Scene.done.size());
		assertTrue(did("ground item " + MARK));
	}

	@Test
	void leavesAMarkOnAnotherPlane()
	{
		// Plane 1 is not the player's plane 0.
		Scene.groundItems.add(new TileItem(MARK, "Mark of grace", 1, new WorldPoint(2705, 3462, 1)));
		start(new AgilityConfig() {}).onGameTick();
		assertTrue(Scene.done.isEmpty());
	}

	@Test
	void stacksMarksAtArdougneUntilTheLootAmount()
	{
		Scene.levels.put(Skill.AGILITY, 90);
		SquireAgilityPlugin plugin = start(new AgilityConfig()
		{
			@Override
			public AgilityCourse course()
			{
				return AgilityCourse.ARDOUGNE;
			}

			@Override
			public int markLootAmount()
			{
				return 3;
			}
		});
		Scene.groundItems.add(new TileItem(MARK, "Mark of grace", 2, NEAR));
		// A stack of 2 is under the loot amount of 3, so it is left.
		plugin.onGameTick();
		assertTrue(Scene.done.isEmpty());
		Scene.groundItems.set(0, new TileItem(MARK, "Mark of grace", 3, NEAR));
		plugin.onGameTick();
		assertTrue(did("ground item " + MARK));
	}

	@Test
	void dropsPieDishesAndRunsOnInTheSameTick()
	{
		Scene.inventory.add(new Item(PIE_DISH, "Pie dish", false));
		Scene.objects.add(new TileObject(14927, "Wall", NEAR, "Climb-up"));
		start(new AgilityConfig() {}).onGameTick();
		// Both actions happen in one tick, drop first, because dropping does not end the tick.
		assertEquals(List.of("drop item " + PIE_DISH + " Pie dish", "object 14927 Wall: Climb-up"), Scene.done);
	}

	@Test
	void teleportsToCamelotWithinFiveTilesOfTheSeersCourseEnd()
	{
		Scene.widgets.add(SpellBook.Standard.CAMELOT_TELEPORT.getWidget());
		AgilityConfig teleport = new AgilityConfig()
		{
			@Override
			public boolean seersTeleport()
			{
				return true;
			}
		};
		Scene.player = new Player(new WorldPoint(2710, 3457, 0));
		// With seersTeleport off and no obstacle laid out, this tick does nothing.
		start(new AgilityConfig() {}).onGameTick();
		assertTrue(Scene.done.isEmpty());
		start(teleport).onGameTick();
		assertTrue(did("widget " + SpellBook.Standard.CAMELOT_TELEPORT.getWidget()));

		Scene.done.clear();
		// This tile lies outside the five-tile range, so no teleport is cast.
		Scene.player = new Player(new WorldPoint(2711, 3462, 0));
		start(teleport).onGameTick();
		assertTrue(Scene.done.isEmpty());
	}

	@Test
	void stopsAtLowHealthWithNothingToEat()
	{
		SquireAgilityPlugin plugin = start(new AgilityConfig()
		{
			@Override
			public int stopAtHp()
			{
				return 40;
			}
		});
		// 41 is over stopAtHp 40, so the session stays. At exactly 40 the session ends, since
		// there is nothing to eat.
		Scene.healthPercent = 41;
		plugin.onGameTick();
		assertNotNull(plugin.getSession());

		Scene.healthPercent = 40;
		plugin.onGameTick();
		assertNull(plugin.getSession());
		// A null session makes onGameTick return before any task runs, so even this mark is left.
		Scene.groundItems.add(new TileItem(MARK, "Mark of grace", 1, NEAR));
		plugin.onGameTick();
		assertTrue(Scene.done.isEmpty());
	}

	@Test
	void clicksTheNearestReachableObstacleOfTheCourse()
	{
		// Only the gap at NEAR qualifies. The tightrope is 10 tiles off, the basket at distance 0
		// belongs to Pollnivneach, and the other gap is on plane 1.
		TileObject nearest = new TileObject(14929, "Gap", NEAR, "Jump", "Examine");
		Scene.objects.add(new TileObject(14928, "Tightrope", new WorldPoint(2715, 3462, 0), "Cross"));
		Scene.objects.add(nearest);
		Scene.objects.add(new TileObject(14935, "Basket", new WorldPoint(2705, 3462, 0), "Climb-on"));
		Scene.objects.add(new TileObject(14930, "Gap", new WorldPoint(2705, 3462, 1), "Jump"));
		Scene.inventory.add(new Item(1511, "Logs", false));
		SquireAgilityPlugin plugin = start(new AgilityConfig() {});
		Scene.player.moving = true;
		plugin.onGameTick();
		assertTrue(Scene.done.isEmpty());

		Scene.player.moving = false;
		plugin.onGameTick();
		assertEquals(List.of("object 14929 Gap: Jump"), Scene.done);
		assertSame(nearest, plugin.getSession().getTarget());
	}

	@Test
	void runsTheHighestCourseTheAgilityLevelAllows()
	{
		Scene.levels.put(Skill.AGILITY, 72);
		// At level 72 the course is Pollnivneach, so its basket, 4 tiles away, is clicked instead
		// of the Seers' wall 2 tiles away.
		Scene.objects.add(new TileObject(14927, "Wall", NEAR, "Climb-up"));
		Scene.objects.add(new TileObject(14935, "Basket", new WorldPoint(2709, 3462, 0), "Climb-on"));
		SquireAgilityPlugin plugin = start(new AgilityConfig()
		{
			@Override
			public boolean progressive()
			{
				return true;
			}
		});
		plugin.onGameTick();
		assertEquals(List.of("object 14935 Basket: Climb-on"), Scene.done);

		Scene.done.clear();
		Scene.levels.put(Skill.AGILITY, 59);
		// At level 59 no course qualifies, so nothing is clicked.
		plugin.onGameTick();
		assertTrue(Scene.done.isEmpty());
	}

	@Test
	void alchsTheFirstNotedItemWhileRunningToTheTarget()
	{
		Scene.inventory.add(new Item(1511, "Logs", false));
		Scene.inventory.add(new Item(856, "Yew longbow", true));
		Scene.inventory.add(new Item(860, "Magic longbow", true));
		Scene.levels.put(Skill.MAGIC, 55);
		SquireAgilityPlugin plugin = running(new AgilityConfig()
		{
			@Override
			public boolean alch()
			{
				return true;
			}
		});
		// The first tick clicks the obstacle. Casting waits for the next tick, while the player is
		// moving.
		assertFalse(did("cast"));
		plugin.onGameTick();
		// The unnoted logs are skipped, and 856 is the first noted item.
		assertTrue(did("cast HIGH_LEVEL_ALCHEMY on item 856"));
		Scene.levels.put(Skill.MAGIC, 54);
		// At Magic 54, below High Level Alchemy's 55, Low Level Alchemy is cast instead.
		plugin.onGameTick();
		assertTrue(did("cast LOW_LEVEL_ALCHEMY on item 856"));
	}

	@Test
	void alchsTheItemOfAlchIds()
	{
		Scene.inventory.add(new Item(856, "Yew longbow", true));
		Scene.inventory.add(new Item(860, "Magic longbow", true));
		Scene.levels.put(Skill.MAGIC, 55);
		running(new AgilityConfig()
		{
			@Override
			public boolean alch()
			{
				return true;
			}

			@Override
			public String alchIds()
			{
				return "860";
			}
		}).onGameTick();
		// alchIds picks 860 even though 856 comes first.
		assertTrue(did("cast HIGH_LEVEL_ALCHEMY on item 860"));
	}

	@Test
	void castsMagicImbueWhileItsVarbitIsOff()
	{
		SquireAgilityPlugin plugin = running(new AgilityConfig()
		{
			@Override
			public boolean imbue()
			{
				return true;
			}
		});
		plugin.onGameTick();
		// An unset varbit reads 0, so the imbue is cast.
		assertTrue(did("cast MAGIC_IMBUE"));
		Scene.done.clear();
		Scene.varbits.put(5438, 1);
		// With varbit 5438 at 1, nothing is cast.
		plugin.onGameTick();
		assertTrue(Scene.done.isEmpty());
	}
}

package gg.squire.plugins.agility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.agility.task.AgilityCourse;

import com.google.inject.Guice;

import gg.squire.client.Scene;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.magic.SpellBook;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs the plugin as the host does, on a laid-out scene, and checks what it did to the scene.
class SquireAgilityPluginTest
{
	private static final int MARK = 11849;
	private static final int PIE_DISH = 2313;
	private static final WorldPoint NEAR = new WorldPoint(2707, 3462, 0);

	@BeforeEach
	void layOut()
	{
		Scene.clear();
		Scene.player = new Player(new WorldPoint(2705, 3462, 0));
	}

	private static SquireAgilityPlugin start(AgilityConfig config)
	{
		SquireAgilityPlugin plugin = Guice.createInjector(binder -> binder.bind(AgilityConfig.class).toInstance(config))
			.getInstance(SquireAgilityPlugin.class);
		plugin.startUp();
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
		assertEquals(1, Scene.done.size());
		assertTrue(did("ground item " + MARK));
	}

	@Test
	void leavesAMarkOnAnotherPlane()
	{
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
		plugin.onGameTick();
		assertTrue(Scene.done.isEmpty());
		Scene.groundItems.set(0, new TileItem(MARK, "Mark of grace", 3, NEAR));
		plugin.onGameTick();
		assertTrue(did("ground item " + MARK));
	}

	@Test
	void dropsPieDishes()
	{
		Scene.inventory.add(new Item(PIE_DISH, "Pie dish", false));
		start(new AgilityConfig() {}).onGameTick();
		assertTrue(did("drop item " + PIE_DISH));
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
		start(new AgilityConfig() {}).onGameTick();
		assertTrue(Scene.done.isEmpty());
		start(teleport).onGameTick();
		assertTrue(did("widget " + SpellBook.Standard.CAMELOT_TELEPORT.getWidget()));

		Scene.done.clear();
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
		Scene.healthPercent = 41;
		plugin.onGameTick();
		assertNotNull(plugin.getSession());

		Scene.healthPercent = 40;
		plugin.onGameTick();
		assertNull(plugin.getSession());
		Scene.groundItems.add(new TileItem(MARK, "Mark of grace", 1, NEAR));
		plugin.onGameTick();
		assertTrue(Scene.done.isEmpty());
	}
}

/*
 * Defaults for every setting. The plugin's tasks read them through the injected instance, and a
 * caller overrides only what it changes, as the tests do with anonymous classes.
 */
package gg.squire.plugins.agility;

import app.agility.task.AgilityCourse;

// The plugin's settings; the host hands in an instance.
public interface AgilityConfig
{
	default AgilityCourse course()
	{
		return AgilityCourse.SEERS_VILLAGE;
	}

	// Runs the highest course the Agility level allows instead of course().
	default boolean progressive()
	{
		return false;
	}

	// Health percent at or under which food is eaten.
	default int stopAtHp()
	{
		return 50;
	}

	// Marks of grace that stack on one tile before they are taken, on the courses that wait for them.
	default int markLootAmount()
	{
		return 1;
	}

	/**
	 * The tests expect High Level Alchemy from Magic 55, otherwise Low Level Alchemy.
	 */
	default boolean alch()
	{
		return false;
	}

	// Ids of the items to alch; empty for the first noted item.
	default String alchIds()
	{
		return "";
	}

	default boolean imbue()
	{
		return false;
	}

	default boolean seersTeleport()
	{
		return false;
	}
}

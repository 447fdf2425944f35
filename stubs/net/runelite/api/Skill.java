// Stand-in for the game client (no registry serves it): only the members the plugin calls.
package net.runelite.api;

public enum Skill
{
	/**
	 * Only two constants here, while RuneLite's Skill enum lists every skill.
	 */
	MAGIC,
	AGILITY
}

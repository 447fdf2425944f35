// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.magic;

import gg.squire.client.Scene;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;

public class Magic
{
	public static boolean canCast(SpellBook.Standard spell)
	{
		return Skills.getBoostedLevel(Skill.MAGIC) >= spell.level;
	}

	public static void cast(SpellBook.Lunar spell)
	{
		Scene.did("cast " + spell);
	}

	public static void cast(SpellBook.Standard spell, Item item)
	{
		Scene.did("cast " + spell + " on item " + item.getId() + " " + item.getName());
	}
}

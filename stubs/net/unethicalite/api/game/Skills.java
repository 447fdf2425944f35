// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.game;

import gg.squire.client.Scene;
import net.runelite.api.Skill;

public class Skills
{
	public static int getBoostedLevel(Skill skill)
	{
		// Unset skills read 1 in this stub, while the real call asks the client.
		return Scene.levels.getOrDefault(skill, 1);
	}
}

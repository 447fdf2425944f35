// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.widgets;

import gg.squire.client.Scene;
import net.runelite.api.widgets.Widget;

public class Widgets
{
	// The widget when the scene shows it, else null.
	public static Widget get(int id)
	{
		return Scene.widgets.contains(id) ? new Widget(id) : null;
	}
}

// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.magic;

public class SpellBook
{
	public enum Standard
	{
		LOW_LEVEL_ALCHEMY(21, 1),
		CAMELOT_TELEPORT(45, 2),
		HIGH_LEVEL_ALCHEMY(55, 3);

		final int level;
		private final int widget;

		Standard(int level, int widget)
		{
			this.level = level;
			this.widget = widget;
		}

		public int getWidget()
		{
			return widget;
		}
	}

	public enum Lunar
	{
		MAGIC_IMBUE
	}
}

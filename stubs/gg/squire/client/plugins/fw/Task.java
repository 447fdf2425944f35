// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package gg.squire.client.plugins.fw;

public abstract class Task
{
	public abstract boolean run();

	// Waits the given number of game ticks of 600 ms.
	protected static void sleep(int ticks)
	{
		try
		{
			Thread.sleep(ticks * 600L);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}

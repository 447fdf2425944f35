// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package gg.squire.client.util;

public class Log
{
	public static void info(String message)
	{
		System.out.println("log: " + message);
	}
}

/*
 * Holds the task list and the current session. startUp builds each task through Guice, onGameTick
 * runs the tasks in priority order, and forceStop nulls the session, which ends the running tick
 * and makes later ticks do nothing.
 */
package gg.squire.plugins.agility;

import app.agility.task.CastSpellTask;
import app.agility.task.ConsumingTask;
import app.agility.task.DropEmptyPiesTask;
import app.agility.task.LootingTask;
import app.agility.task.ObstacleTask;
import app.agility.task.PortalTask;
import app.agility.task.SeersTeleportTask;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.client.util.Log;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

@Singleton
public class SquireAgilityPlugin
{
	private final Injector injector;
	private List<Task> tasks = List.of();
	private Session session;

	@Inject
	public SquireAgilityPlugin(Injector injector)
	{
		this.injector = injector;
	}

	// Starts a new session with the tasks ordered by priority, highest first.
	public void startUp()
	{
		session = new Session();
		tasks = Stream.of(LootingTask.class, CastSpellTask.class, PortalTask.class, SeersTeleportTask.class,
				DropEmptyPiesTask.class, ConsumingTask.class, ObstacleTask.class)
			.<Task>map(injector::getInstance)
			.sorted(Comparator.comparingInt((Task task) -> desc(task).priority()).reversed())
			.toList();
	}

	// Runs the tasks in order until a blocking one acts or the plugin is stopped.
	public void onGameTick()
	{
		for (Task task : tasks)
		{
			// Checked before every task, because a task run earlier in this tick may have called
			// forceStop.
			if (session == null)
			{
				return;
			}

			try
			{
				if (task.run() && desc(task).blocking())
				{
					return;
				}
			}
			catch (RuntimeException e)
			{
				Log.info(desc(task).name() + " failed: " + e);
			}
		}
	}

	public void forceStop()
	{
		session = null;
	}

	public Session getSession()
	{
		return session;
	}

	private static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}

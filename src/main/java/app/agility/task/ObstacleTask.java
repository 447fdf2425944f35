/*
 * Picks the course from config, clicks the nearest interactable obstacle of that course and stores
 * the object as the session target. Its TaskDesc leaves blocking off, so even a click does not end
 * the plugin's tick.
 */
package app.agility.task;

import com.google.inject.Inject;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.plugins.agility.AgilityConfig;
import gg.squire.plugins.agility.SquireAgilityPlugin;

import java.util.Arrays;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Running course")
public class ObstacleTask extends Task
{
	private final SquireAgilityPlugin plugin;
	private final AgilityConfig config;

	@Override
	public boolean run()
	{
		AgilityCourse course = config.progressive()
			? AgilityCourse.getProgressiveCourse()
			: config.course();

		Player player = Players.getLocal();
		// Nothing is clicked while moving or animating, so the obstacle already clicked is
		// finished first.
		if (course == null || player == null || player.isMoving() || player.isAnimating())
		{
			return false;
		}

		TileObject obstacle = TileObjects.getNearest(o ->
			Arrays.stream(course.getObstacleIds()).anyMatch(id -> id == o.getId()) && Reachable.isInteractable(o));
		if (obstacle == null)
		{
			return false;
		}

		plugin.getSession().setTarget(obstacle);
		// Index 0 is the object's first action, such as Jump on a gap that offers Jump and
		// Examine.
		obstacle.interact(0);
		return true;
	}

	@Inject
	public ObstacleTask(SquireAgilityPlugin plugin, AgilityConfig config)
	{
		this.plugin = plugin;
		this.config = config;
	}
}

/*
 * Pairs each course with its Agility level and obstacle ids. getProgressiveCourse scans the
 * constants in declaration order, so keeping that order from lowest level to highest is what makes
 * it return the highest course allowed.
 */
package app.agility.task;

import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;

// The courses, from the lowest Agility level to the highest, with their obstacles' object ids.
public enum AgilityCourse
{
	SEERS_VILLAGE(60, 14927, 14928, 14932, 14929, 14930, 14931),
	POLLNIVNEACH(70, 14935, 14936, 14937, 14938, 14939, 14940, 14941, 14944, 14945),
	PRIFDDINAS(75, 36221, 36225, 36227, 36228, 36229, 36231, 36233, 36234, 36235, 36236, 36237, 36238),
	ARDOUGNE(90, 15608, 15609, 26635, 15610, 15611, 28912, 15612);

	private final int level;
	private final int[] obstacleIds;

	AgilityCourse(int level, int... obstacleIds)
	{
		this.level = level;
		this.obstacleIds = obstacleIds;
	}

	public int[] getObstacleIds()
	{
		return obstacleIds;
	}

	// The highest course that the boosted Agility level allows, or null below all.
	public static AgilityCourse getProgressiveCourse()
	{
		int agility = Skills.getBoostedLevel(Skill.AGILITY);
		AgilityCourse progressive = null;
		for (AgilityCourse course : values())
		{
			if (agility >= course.level)
			{
				// Each match overwrites the last. At level 72 Seers' Village (60) and then
				// Pollnivneach (70) match, so Pollnivneach is returned.
				progressive = course;
			}
		}
		return progressive;
	}
}

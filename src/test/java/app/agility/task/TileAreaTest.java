/*
 * Checks that a TileArea covers every tile between two corners, inclusive, on their plane,
 * whatever order the corners come in.
 */
package app.agility.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class TileAreaTest
{
	@Test
	void coversTheTilesBetweenItsCorners()
	{
		TileArea area = new TileArea(12, 20, 10, 21, 1);
		// Corners (12, 20) and (10, 21) span x 10 to 12 and y 20 to 21. That gives six tiles, with
		// x rising and y falling within each x, width 3 and height 2.
		assertEquals(List.of(new WorldPoint(10, 21, 1), new WorldPoint(10, 20, 1), new WorldPoint(11, 21, 1),
			new WorldPoint(11, 20, 1), new WorldPoint(12, 21, 1), new WorldPoint(12, 20, 1)), area.getTiles());
		assertEquals(new WorldPoint(11, 20, 1), area.getCenter());
		assertEquals(3, area.getWidth());
		assertEquals(2, area.getHeight());
		assertTrue(area.contains(() -> new WorldPoint(12, 20, 1)));
		// The same x and y on plane 0 is outside.
		assertFalse(area.contains(() -> new WorldPoint(12, 20, 0)));
		assertFalse(area.contains(() -> new WorldPoint(13, 20, 1)));
	}

	@Test
	void keepsThePlaneOfItsCorners()
	{
		TileArea area = new TileArea(new WorldPoint(10, 20, 2), new WorldPoint(11, 20, 2));
		assertEquals(2, area.getPlane());
		assertTrue(area.contains(() -> new WorldPoint(11, 20, 2)));
	}
}

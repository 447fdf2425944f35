/*
 * Models a rectangle of world tiles on one plane, built from two corner points given in any order.
 * The constructor precomputes the list of its tiles. Width and height come from the corners, while
 * the centre and membership come from that list.
 */
package app.agility.task;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;

public class TileArea {

    private final int plane;
    private final WorldPoint start;
    private final WorldPoint end;
    private final List<WorldPoint> tiles;

    public TileArea(int x, int y, int x1, int y1, int plane) {
        // Both corners are placed on the given plane.
        this(new WorldPoint(x, y, plane), new WorldPoint(x1, y1, plane), plane);
    }

    public TileArea(int x, int y, int x1, int y1) {
        this(x, y, x1, y1, 0);
    }

    public TileArea(WorldPoint start, WorldPoint end) {
        // The plane comes from start only.
        this(start, end, start.getPlane());
    }

    public TileArea(WorldPoint start, WorldPoint end, int plane) {
        this.start = start;
        this.end = end;
        this.plane = plane;
        this.tiles = new ArrayList<>();

        // Walks columns west to east and, within each column, north to south; corners (5,2) and
        // (3,4) give 9 tiles starting at (3,4).
        for (int x = Math.min(start.getX(), end.getX()); x <= Math.max(start.getX(), end.getX()); x++)
            for (int y = Math.max(start.getY(), end.getY()); y >= Math.min(start.getY(), end.getY()); y--)
                tiles.add(new WorldPoint(x, y, plane));
    }

    public int getPlane() {
        return plane;
    }

    public WorldPoint getStart() {
        return start;
    }

    public int getWidth() {
        // Counts inclusively, so x from 3 to 5 gives a width of 3.
        return Math.max(getStart().getX(), getEnd().getX()) + 1 - Math.min(getStart().getX(), getEnd().getX());
    }

    public WorldPoint getEnd() {
        return end;
    }

    public WorldPoint getCenter() {
        int x = 0, y = 0;
        for (WorldPoint tile: tiles) {
            x += tile.getX();
            y += tile.getY();
        }
        // Integer division truncates the mean. The list is never empty, because both loops include
        // their bounds.
        x /= tiles.size();
        y /= tiles.size();
        return new WorldPoint(x, y, getPlane());
    }

    public int getHeight() {
        return Math.max(getStart().getY(), getEnd().getY()) + 1 - Math.min(getStart().getY(), getEnd().getY());
    }

    public boolean contains(Locatable l) {
        for (WorldPoint tile: getTiles()) {
            // WorldPoint equality includes the plane, so a location on another plane never
            // matches; the check is a linear scan over every tile.
            if (l.getWorldLocation().equals(tile)) {
                return true;
            }
        }
        return false;
    }

    public List<WorldPoint> getTiles() {
        return tiles;
    }

}

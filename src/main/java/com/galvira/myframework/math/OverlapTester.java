package com.galvira.myframework.math;

/**
 * Hit and overlap tests for the games' shapes. Points on a circle, rectangle or polygon border
 * count as inside; segments that only touch do not cross.
 */
public final class OverlapTester {

    private OverlapTester() {
    }

    public static boolean pointInCircle(Circle c, float x, float y) {
        float dx = c.center.x - x;
        float dy = c.center.y - y;
        // Squared distances avoid a square root. Example: radius 2 and a point 1 right and 1 below
        // the centre gives 2 <= 4, so it is inside.
        return dx * dx + dy * dy <= c.radius * c.radius;
    }

    public static boolean pointInCircle(Circle c, Vector2 p) {
        return pointInCircle(c, p.x, p.y);
    }

    public static boolean pointInRectangle(Rectangle r, float x, float y) {
        // Needs left <= right and top <= bottom. A rectangle with a negative width or height
        // contains no point.
        return r.left <= x && x <= r.right && r.top <= y && y <= r.bottom;
    }

    /**
     * The circle overlaps when the rectangle point nearest to its centre lies strictly within the
     * radius, so a circle that only touches the rectangle does not overlap it.
     */
    public static boolean overlapCircleRectangle(Circle c, Rectangle r) {
        // Clamping the centre into the rectangle gives its nearest point. A centre inside the
        // rectangle gives distance 0, which overlaps for any radius above 0 but not for radius 0.
        float closestX = Math.max(r.left, Math.min(c.center.x, r.right));
        float closestY = Math.max(r.top, Math.min(c.center.y, r.bottom));
        float dx = c.center.x - closestX;
        float dy = c.center.y - closestY;
        return dx * dx + dy * dy < c.radius * c.radius;
    }

    /**
     * Even-odd test: a ray to the right of the point crosses the polygon's edges an odd number of
     * times when the point is inside. A point on an edge or vertex counts as inside.
     */
    public static boolean pointInPolygon(Vector2[] polygon, float x, float y) {
        boolean inside = false;
        // j trails i by one and starts at the last vertex, so the closing edge from the last
        // vertex to the first is tested too. An empty polygon never contains a point.
        for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
            Vector2 a = polygon[j];
            Vector2 b = polygon[i];
            // A zero cross product puts the point on the edge's line, and the bounding box check
            // keeps it within the segment.
            if (cross(a.x, a.y, b.x, b.y, x, y) == 0
                    && Math.min(a.x, b.x) <= x && x <= Math.max(a.x, b.x)
                    && Math.min(a.y, b.y) <= y && y <= Math.max(a.y, b.y)) {
                return true;
            }
            // Each edge counts once for the rows it spans, half-open at its upper end, so a ray
            // through a vertex is not counted twice.
            if ((a.y > y) != (b.y > y)
                    && x < ((double) b.x - a.x) * ((double) y - a.y) / ((double) b.y - a.y) + a.x) {
                // Reached only when a.y and b.y differ, so the division above never divides by
                // zero.
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * True only when segments a1-a2 and b1-b2 properly cross: each one's ends lie strictly on
     * opposite sides of the other. Segments that meet at an end, touch with an end on the other's
     * edge, or lie on one line do not cross.
     */
    public static boolean lineToLine(Vector2 a1, Vector2 a2, Vector2 b1, Vector2 b2) {
        double d1 = cross(b1.x, b1.y, b2.x, b2.y, a1.x, a1.y);
        double d2 = cross(b1.x, b1.y, b2.x, b2.y, a2.x, a2.y);
        double d3 = cross(a1.x, a1.y, a2.x, a2.y, b1.x, b1.y);
        double d4 = cross(a1.x, a1.y, a2.x, a2.y, b2.x, b2.y);
        return ((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0))
                && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0));
    }

    // Which side of the line o-a the point p lies on: positive on one side, negative on the
    // other, 0 on the line. Worked in double, so rounding stays far below a pixel.
    private static double cross(double ox, double oy, double ax, double ay, double px, double py) {
        // Example: o=(0,0), a=(1,0) and p=(0,1) gives 1; p=(0,-1) gives -1.
        return (ax - ox) * (py - oy) - (ay - oy) * (px - ox);
    }
}

package com.galvira.myframework.math;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The overlap rules the games' hit tests and the tangram solution check rely on. */
public class OverlapTesterTest {
    private static final float CELL = 40f;
    /**
     * With CELL 40 the inset is 0.8, so neighbouring pieces leave a 1.6 gap.
     */
    private static final float INSET = 0.02f * CELL;

    private static Vector2[] poly(float... xy) {
        // An odd trailing coordinate is dropped by the integer division.
        Vector2[] points = new Vector2[xy.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Vector2(xy[2 * i], xy[2 * i + 1]);
        }
        return points;
    }

    // A one-cell piece at column col, inset like the DPoint shapes.
    private static Vector2[] insetCell(int col) {
        // For column 0 the piece spans 0.8 to 39.2. For column 1 it spans 40.8 to 79.2, in x; y
        // always runs from 0.8 to 39.2.
        float l = col * CELL + INSET, r = (col + 1) * CELL - INSET;
        return poly(l, INSET, r, INSET, r, CELL - INSET, l, CELL - INSET);
    }

    @Test
    public void pointInPolygon_insideOutsideAndBorder() {
        // L shape: 2x2 cells with the top-right cell cut out.
        Vector2[] l = poly(0, 0, 40, 0, 40, 40, 80, 40, 80, 80, 0, 80);
        assertTrue(OverlapTester.pointInPolygon(l, 20, 20));
        assertTrue(OverlapTester.pointInPolygon(l, 60, 60));
        assertFalse(OverlapTester.pointInPolygon(l, 60, 20)); // the notch
        assertFalse(OverlapTester.pointInPolygon(l, -1, 40));
        assertFalse(OverlapTester.pointInPolygon(l, 90, 60));
        assertTrue(OverlapTester.pointInPolygon(l, 0, 50)); // on an edge
        assertTrue(OverlapTester.pointInPolygon(l, 40, 40)); // on the inner corner
        assertTrue(OverlapTester.pointInPolygon(poly(0, 0, 40, 0, 0, 40), 20, 20)); // on a slanted edge
    }

    @Test
    public void pointInPolygon_insetVerticesInsideOutlineButNotInNeighbour() {
        Vector2[] outline = poly(0, 0, 2 * CELL, 0, 2 * CELL, CELL, 0, CELL);
        Vector2[] left = insetCell(0);
        Vector2[] right = insetCell(1);
        for (Vector2 p : left) {
            assertTrue(OverlapTester.pointInPolygon(outline, p.x, p.y));
            assertFalse(OverlapTester.pointInPolygon(right, p.x, p.y));
        }
        for (Vector2 p : right) {
            assertTrue(OverlapTester.pointInPolygon(outline, p.x, p.y));
            assertFalse(OverlapTester.pointInPolygon(left, p.x, p.y));
        }
        // Moved half a cell left and a quarter down, the right piece has a vertex inside the left.
        assertTrue(OverlapTester.pointInPolygon(left, right[0].x - CELL / 2, right[0].y + CELL / 4));
    }

    @Test
    public void lineToLine_onlyProperCrossingsCount() {
        Vector2 a1 = new Vector2(0, 0), a2 = new Vector2(40, 40);
        // The two diagonals cross at (20, 20), strictly inside both segments.
        assertTrue(OverlapTester.lineToLine(a1, a2, new Vector2(0, 40), new Vector2(40, 0)));
        // meeting at an end point
        assertFalse(OverlapTester.lineToLine(a1, a2, a2, new Vector2(80, 0)));
        // an end point resting on the other segment
        assertFalse(OverlapTester.lineToLine(a1, a2, new Vector2(20, 20), new Vector2(40, 0)));
        // on one line, overlapping
        assertFalse(OverlapTester.lineToLine(a1, a2, new Vector2(20, 20), new Vector2(60, 60)));
        // apart, and facing edges of neighbouring inset pieces
        assertFalse(OverlapTester.lineToLine(a1, a2, new Vector2(50, 0), new Vector2(90, 40)));
        Vector2[] left = insetCell(0), right = insetCell(1);
        // j trails i and wraps from 3 to 0, so all four edges of each piece are paired: 16 checks,
        // none crossing across the 1.6 gap.
        for (int i = 0, j = 3; i < 4; j = i++) {
            for (int k = 0, m = 3; k < 4; m = k++) {
                assertFalse(OverlapTester.lineToLine(left[j], left[i], right[m], right[k]));
            }
        }
    }

    @Test
    public void rectangleAndCircle_bordersCountAsInside() {
        // The asserts bound it to x 100 to 150 and y 200 to 240, both ends included.
        Rectangle r = new Rectangle(100, 200, 50, 40);
        assertTrue(OverlapTester.pointInRectangle(r, 125, 220));
        assertTrue(OverlapTester.pointInRectangle(r, 150, 240)); // right/bottom edge
        assertFalse(OverlapTester.pointInRectangle(r, 151, 220));
        assertFalse(OverlapTester.pointInRectangle(r, 125, 199));

        Circle c = new Circle(10, 10, 5);
        // (13, 14) is exactly 5 from the centre (a 3-4-5 triangle). (14, 14) is about 5.66 away.
        assertTrue(OverlapTester.pointInCircle(c, 13, 14)); // on the rim
        assertFalse(OverlapTester.pointInCircle(c, 14, 14));
        // (10, 6) is 4 from the centre and (10, 4) is 6.
        assertTrue(OverlapTester.pointInCircle(c, new Vector2(10, 6)));
        assertFalse(OverlapTester.pointInCircle(c, new Vector2(10, 4)));
    }

    @Test
    public void overlapCircleRectangle_touchingDoesNotOverlap() {
        Rectangle board = new Rectangle(0, 0, 720, 720);
        assertTrue(OverlapTester.overlapCircleRectangle(new Circle(360, 360, 10), board));
        // The circle spans x 715 to 735, across the board edge at 720.
        assertTrue(OverlapTester.overlapCircleRectangle(new Circle(725, 360, 10), board)); // half out
        // 730 minus 10 lands exactly on the edge at 720.
        assertFalse(OverlapTester.overlapCircleRectangle(new Circle(730, 360, 10), board)); // touching
        // The corner (720, 720) is about 14.1 from the centre, beyond the radius of 10.
        assertFalse(OverlapTester.overlapCircleRectangle(new Circle(730, 730, 10), board)); // near a corner
        assertFalse(OverlapTester.overlapCircleRectangle(new Circle(360, -40, 10), board));
    }
}

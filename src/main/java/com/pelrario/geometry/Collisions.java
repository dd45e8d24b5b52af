package com.pelrario.geometry;

/**
 * Holds collision detection methods. <br>
 * Particular collisions are called according to the primitive types involved.
 */
public class Collisions {

	/**
	 * Determines if two {@link Rect}s are overlapping
	 * 
	 * @param r1
	 *            - first {@link Rect}
	 * @param r2
	 *            - second {@link Rect}
	 * @return - whether the two rectangles are overlapping
	 */
	public static boolean overlaps(Rect r1, Rect r2) {
		// Strict comparisons, so rectangles that only share an edge do not count as overlapping.
		// Assumes width and height are not negative.
		return r1.position.x < r2.position.x + r2.width
				&& r1.position.x + r1.width > r2.position.x
				&& r1.position.y < r2.position.y + r2.height
				&& r1.position.y + r1.height > r2.position.y;
	}

	/**
	 * Determines if the {@link Rect} contains the given {@link Vector2}
	 * 
	 * @param r
	 *            - the rectangle
	 * @param p
	 *            - the point
	 * @return whether the point is inside the rectangle
	 */
	public static boolean containsPoint(Rect r, Vector2 p) {
		// Bounds are inclusive, so a point on an edge or corner counts as inside, unlike the edge
		// rule in overlaps.
		return (r.position.x <= p.x && r.position.x + r.width >= p.x
				&& r.position.y <= p.y && r.position.y + r.height >= p.y);
	}
}

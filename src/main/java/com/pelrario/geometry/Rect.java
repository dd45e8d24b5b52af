package com.pelrario.geometry;

/**
 * Rectangle class. The position is the corner with the smallest coordinates.
 */
public class Rect {
	/**
	 * Rect position
	 */
	public final Vector2 position;

	/** Rect width */
	public float width;

	/** Rect height */
	public float height;

	/** Half the width and half the height, as set at creation */
	public float halfWidth;
	public float halfHeight;

	/**
	 * Create a new Rect of the given dimensions anchored at the given position
	 * 
	 * @param newX
	 *            - position x
	 * @param newY
	 *            - position y
	 * @param newWidth
	 *            - the width
	 * @param newHeight
	 *            - the height
	 */
	public Rect(float newX, float newY, float newWidth, float newHeight) {
		// The position field is final, so a Rect is moved by changing its components, never by
		// replacing the vector.
		position = new Vector2(newX, newY);
		width = newWidth;
		height = newHeight;
		halfWidth = newWidth / 2;
		halfHeight = newHeight / 2;
	}
}

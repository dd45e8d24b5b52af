package com.pelrario.framework;

import com.pelrario.geometry.Rect;
import com.pelrario.geometry.Vector2;

/**
 * An object with a position at its centre and bounds around it. bounds starts at the lower-left
 * corner, and top, bottom, left and right are its edges.
 */
public class Hitbox {
	public final Vector2 position;
	public final Rect bounds;
	public float top;
	public float bottom;
	public float left;
	public float right;

	public Hitbox(float x, float y, float width, float height) {
		position = new Vector2(x, y);
		bounds = new Rect(x - width / 2, y - height / 2, width, height);
		updateBounds();
	}

	/**
	 * Moves bounds and the edges to the current position.
	 */
	public void updateBounds() {
		bounds.position.set(position.x - bounds.halfWidth, position.y - bounds.halfHeight);
		left = bounds.position.x;
		right = left + bounds.width;
		bottom = bounds.position.y;
		top = bottom + bounds.height;
	}
}

/*
 * A Hitbox that also carries a velocity, held in one mutable vector.
 */
package com.pelrario.framework;

import com.pelrario.geometry.Vector2;

public class DynamicGameObject extends Hitbox {
	public final Vector2 velocity;

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		velocity = new Vector2();
	}
}

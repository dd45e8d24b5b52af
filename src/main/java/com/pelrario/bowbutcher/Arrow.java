/*
 * Moves an arrow through states set by its callers: aim gives it a velocity of speed along an
 * angle, update slides it straight while charging and, once release has run, adds BowStage.GRAVITY
 * each frame; settle freezes it, as update only moves states 1 and 2.
 */
package com.pelrario.bowbutcher;

import com.pelrario.framework.DynamicGameObject;
import com.pelrario.geometry.Vector2;

public class Arrow extends DynamicGameObject
{
	/**
	 * Arrow states <br>
	 * 0 = Waiting to be fired <br>
	 * 1 = Charging <br>
	 * 2 = Flying <br>
	 * 3 = Settled
	 */
	public int state = 0;
	float speed = GameState.range;
	float aimAngle;
	boolean fired = false;

	public Arrow(float x, float y)
	{
		super(x, y, 1f, 1f);
	}

	public void release()
	{
		state = 2;
		// Both parts share one divisor; at rangeLevel 5 it is 4, so a charging velocity of 400
		// leaves at 100.
		velocity.x /= 3f + (0.2f * GameState.rangeLevel);
		velocity.y /= 3f + (0.2f * GameState.rangeLevel);
	}

	public void update(float delta)
	{
		if (state == 1)
		{
			position.add(velocity.x * delta, velocity.y * delta);
			updateBounds();
		}
		else if (state == 2)
		{
			velocity.add(BowStage.GRAVITY.x * delta, BowStage.GRAVITY.y
					* delta);
			position.add(velocity.x * delta, velocity.y * delta);
			updateBounds();
		}
	}

	public void settle()
	{
		this.state = 3;
	}

	public void aim(float angle)
	{
		aimAngle = angle;
		state = 1;
		float radAngle = angle * Vector2.degToRad;
		velocity.x = (float) Math.cos(radAngle) * speed;
		velocity.y = (float) Math.sin(radAngle) * speed;
	}
}

package com.pelrario.bowbutcher;

public class LightEnemy extends Projectile {
	/**
	 * After the super call, kind is 1, points 20 and speed 300.
	 */
	public LightEnemy(int direction, int startFrame) {
		super(direction, startFrame, 60, 24 );
		
		kind = 1;
		points = 20;
		speed = 300;
	}
}

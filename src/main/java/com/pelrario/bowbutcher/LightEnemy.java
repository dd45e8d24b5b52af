package com.pelrario.bowbutcher;

public class LightEnemy extends Projectile {
	/**
	 * After the super call, kind is 1, hitHeight 20 and speed 300.
	 */
	public LightEnemy(int framesRemaining, int hitHeight) {
		super(framesRemaining, hitHeight, 60, 24 );
		
		kind = 1;
		this.hitHeight = 20;
		speed = 300;
	}
}

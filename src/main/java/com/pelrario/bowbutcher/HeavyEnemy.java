package com.pelrario.bowbutcher;

public class HeavyEnemy extends Projectile {
	/**
	 * Hit height goes to super as 0, then becomes 1000. Kind 4, speed 450.
	 */
	public HeavyEnemy(int framesRemaining) {
		super(framesRemaining, 0, 24, 24 );
		
		kind = 4;
		hitHeight = 1000;
		
		speed = 450;
	}
}

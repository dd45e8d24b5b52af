package com.pelrario.bowbutcher;

public class HeavyEnemy extends Projectile {
	/**
	 * The start frame goes to super as 0, and a hit pays 1000 points. Kind 4, speed 450.
	 */
	public HeavyEnemy(int direction) {
		super(direction, 0, 24, 24 );
		
		kind = 4;
		points = 1000;
		
		speed = 450;
	}
}

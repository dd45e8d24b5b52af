package com.pelrario.bowbutcher;

public class TargetDrone extends Projectile
{
	public TargetDrone(int direction, int sign)
	{
		// Direction and sign pass through unchanged. Every other value is fixed for all drones.
		super(direction, sign, 72, 24);
		kind = 2 ;
		hitHeight = 40 ;
		speed = 375f;
	}
}

package com.pelrario.bowbutcher;

public class TargetDrone extends Projectile
{
	public TargetDrone(int direction, int startFrame)
	{
		// Direction and start frame pass through unchanged. Every other value is fixed for all drones.
		super(direction, startFrame, 72, 24);
		kind = 2 ;
		points = 40 ;
		speed = 375f;
	}
}

/*
 * Defines stage two: one hitbox in each array passed to BowStage, the value 339, and a spawn list
 * of 31 items.
 */
package com.pelrario.bowbutcher;

import com.pelrario.framework.Hitbox;

public class StageTwo extends BowStage
{
	public StageTwo()
	{
		super(new Hitbox[] { new Hitbox(0, 38, 720, 76) },
				new Hitbox[] { new Hitbox(720, 8, 720, 16) }, 339);
		levelIndex = 2 ;
	}

	@Override
	public void spawnItems()
	{
		items.add(new TargetDrone(-1, 5));
		items.add(new TargetDrone(1, 5));
		items.add(new TargetDrone(-1, 5));
		items.add(new TargetDrone(1, 5));
		items.add(new TargetDrone(-1, 5));
		items.add(new TargetDrone(1, 5));
		items.add(new TargetDrone(-1, 5));
		items.add(new TargetDrone(1, 5));
		items.add(new TargetDrone(-1, 5));
		items.add(new TargetDrone(1, 5));
		items.add(new TargetDrone(-1, 5));
		items.add(new TargetDrone(1, 5));
		items.add(new TargetDrone(-1, 5));
		items.add(new TargetDrone(1, 5));
		items.add(new TargetDrone(-1, 5));
		items.add(new TargetDrone(1, 5));
		items.add(new TargetDrone(-1, 5));
		items.add(new TargetDrone(1, 5));
		// Two more with 1 after the alternating run give 9 drones with -1 and 11 with 1.
		items.add(new TargetDrone(1, 5));
		items.add(new TargetDrone(1, 5));

		// Ten FastProjectiles alternate -1 and 1 with start frame 0, unlike stage three, which
		// uses 5.
		items.add(new FastProjectile(-1, 0));
		items.add(new FastProjectile(1, 0));
		items.add(new FastProjectile(-1, 0));
		items.add(new FastProjectile(1, 0));
		items.add(new FastProjectile(-1, 0));
		items.add(new FastProjectile(1, 0));
		items.add(new FastProjectile(-1, 0));
		items.add(new FastProjectile(1, 0));
		items.add(new FastProjectile(-1, 0));
		items.add(new FastProjectile(1, 0));

		// A single HeavyEnemy closes the list, as in stage three.
		items.add(new HeavyEnemy(1));
	}
}

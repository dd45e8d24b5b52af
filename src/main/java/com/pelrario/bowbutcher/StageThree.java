/*
 * Defines stage three: the BowStage constructor gets two hitboxes in its first array, one in the
 * second and the value 360, and spawnItems fills items with 31 entries in order.
 */
package com.pelrario.bowbutcher;

import com.pelrario.framework.Hitbox;

public class StageThree extends BowStage
{
	public StageThree()
	{
		super(new Hitbox[] { new Hitbox(-150, 48, 720, 96),new Hitbox(870, 48, 720, 96) },
				new Hitbox[] { new Hitbox(360, 8, 300, 16) }, 360);
		levelIndex = 3 ;
	}

	@Override
	public void spawnItems()
	{
		items.add(new FastProjectile(-1, 5));
		items.add(new FastProjectile(1, 5));
		items.add(new FastProjectile(-1, 5));
		items.add(new FastProjectile(1, 5));
		items.add(new FastProjectile(-1, 5));
		items.add(new FastProjectile(1, 5));
		items.add(new FastProjectile(-1, 5));
		items.add(new FastProjectile(1, 5));
		items.add(new FastProjectile(-1, 5));
		items.add(new FastProjectile(1, 5));
		items.add(new FastProjectile(-1, 5));
		items.add(new FastProjectile(1, 5));
		items.add(new FastProjectile(-1, 5));
		items.add(new FastProjectile(1, 5));
		items.add(new FastProjectile(-1, 5));
		items.add(new FastProjectile(1, 5));
		items.add(new FastProjectile(-1, 5));
		items.add(new FastProjectile(1, 5));
		// These two extra entries with 1 as first argument make the split 9 with -1 and 11 with 1,
		// all at start frame 5.
		items.add(new FastProjectile(1, 5));
		items.add(new FastProjectile(1, 5));
		// Ten drones alternate -1 and 1, followed by a single HeavyEnemy as the last item.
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
		items.add(new HeavyEnemy(1));
	}
}

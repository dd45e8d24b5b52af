/*
 * Defines stage level 1. It has a single upper target and a single lower target, with the bow at x
 * 381. Its 31 items are 20 LightEnemy (9 with direction -1, 11 with direction 1), 10 TargetDrone
 * split 5 and 5, and one HeavyEnemy.
 */
package com.pelrario.bowbutcher;

import com.pelrario.framework.Hitbox;

public class StageTwo2 extends BowStage
{
   public StageTwo2()
   {
      // one upper target, one lower target
      super(
            new Hitbox[] /* upper */
            {
                  /* first upper */
                  new Hitbox(720, 38, 720, 76) },
            new Hitbox[] /* lower */
            {
                  /* first lower */
                  new Hitbox(0, 8, 720, 16) },
            /* bowX */
            381);
      // Set only after super returns; it first matters when update records the play for level 1.
      levelIndex = 1;
   }

   @Override
   public void spawnItems()
   {
      items.add(new LightEnemy(-1, 5));
      items.add(new LightEnemy(1, 5));
      items.add(new LightEnemy(-1, 5));
      items.add(new LightEnemy(1, 5));
      items.add(new LightEnemy(-1, 5));
      items.add(new LightEnemy(1, 5));
      items.add(new LightEnemy(-1, 5));
      items.add(new LightEnemy(1, 5));
      items.add(new LightEnemy(-1, 5));
      items.add(new LightEnemy(1, 5));
      items.add(new LightEnemy(-1, 5));
      items.add(new LightEnemy(1, 5));
      items.add(new LightEnemy(-1, 5));
      items.add(new LightEnemy(1, 5));
      items.add(new LightEnemy(-1, 5));
      items.add(new LightEnemy(1, 5));
      items.add(new LightEnemy(-1, 5));
      items.add(new LightEnemy(1, 5));
      items.add(new LightEnemy(1, 5));
      items.add(new LightEnemy(1, 5));
      items.add(new TargetDrone(-1, 0));
      items.add(new TargetDrone(1, 0));
      items.add(new TargetDrone(-1, 0));
      items.add(new TargetDrone(1, 0));
      items.add(new TargetDrone(-1, 0));
      items.add(new TargetDrone(1, 0));
      items.add(new TargetDrone(-1, 0));
      items.add(new TargetDrone(1, 0));
      items.add(new TargetDrone(-1, 0));
      items.add(new TargetDrone(1, 0));
      items.add(new HeavyEnemy(1));
   }
}

/*
 * Defines stage level 0. It has one upper target, two lower targets, a bow at x 360 and a pool of
 * 31 items. Of the 20 SlowProjectile, 9 move with direction -1 and 11 with direction 1. There are
 * also 10 LightEnemy split 5 and 5, and one HeavyEnemy.
 */
package com.pelrario.bowbutcher;

import com.pelrario.framework.Hitbox;

public class StageOne extends BowStage
{
   public StageOne()
   {
      // one upper target, two lower targets
      super(
            new Hitbox[] /* upper */
            {
                  /* first upper */
                  new Hitbox(360, 38, 360, 76) },
            new Hitbox[] /* lower */
            {
                  /* first lower */
                  new Hitbox(0, 8, 360, 16),
                  /* second lower */
                  new Hitbox(720, 8, 360, 16) },
            /* bowX */
            360);
      // Assigned after super returns. The base constructor never reads levelIndex, while update
      // and every hit or reward use it to index GameState arrays.
      levelIndex = 0;
   }

   @Override
   public void spawnItems()
   {
      items.add(new SlowProjectile(-1, 5));
      items.add(new SlowProjectile(1, 5));
      items.add(new SlowProjectile(-1, 5));
      items.add(new SlowProjectile(1, 5));
      items.add(new SlowProjectile(-1, 5));
      items.add(new SlowProjectile(1, 5));
      items.add(new SlowProjectile(-1, 5));
      items.add(new SlowProjectile(1, 5));
      items.add(new SlowProjectile(-1, 5));
      items.add(new SlowProjectile(1, 5));
      items.add(new SlowProjectile(-1, 5));
      items.add(new SlowProjectile(1, 5));
      items.add(new SlowProjectile(-1, 5));
      items.add(new SlowProjectile(1, 5));
      items.add(new SlowProjectile(-1, 5));
      items.add(new SlowProjectile(1, 5));
      items.add(new SlowProjectile(-1, 5));
      items.add(new SlowProjectile(1, 5));
      items.add(new SlowProjectile(1, 5));
      items.add(new SlowProjectile(1, 5));
      items.add(new LightEnemy(-1, 0));
      items.add(new LightEnemy(1, 0));
      items.add(new LightEnemy(-1, 0));
      items.add(new LightEnemy(1, 0));
      items.add(new LightEnemy(-1, 0));
      items.add(new LightEnemy(1, 0));
      items.add(new LightEnemy(-1, 0));
      items.add(new LightEnemy(1, 0));
      items.add(new LightEnemy(-1, 0));
      items.add(new LightEnemy(1, 0));
      items.add(new HeavyEnemy(1));
   }
}

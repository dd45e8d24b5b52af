/*
 * Kind 0 projectile with 72x24 bounds, 10 points, speed 225.
 */
package com.pelrario.bowbutcher;

public class SlowProjectile extends Projectile
{
   public SlowProjectile(int direction, int startFrame)
   {
      super(direction, startFrame, 72, 24);

      kind = 0;
      points = 10;
      speed = 225.0f;
   }
}

package com.pelrario.bowbutcher;

/**
 * Kind 3: 96x24 bounds, 80 points, speed 450, twice SlowProjectile's speed.
 */
public class FastProjectile extends Projectile
{   
   public FastProjectile(int direction, int startFrame)
   {
      super(direction, startFrame, 96, 24);

      kind = 3;
      points = 80;
      speed = 450.0f;
   }
}

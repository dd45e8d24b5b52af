/*
 * Base for the flying targets that arrows hit, moving through INTACT, MOVING after launch, HIT
 * after attach, FALLING after impale, then INACTIVE. update acts per state: MOVING applies
 * velocity, HIT keeps a fixed offset from the arrow, and FALLING counts one second before going
 * inactive. reset returns to INTACT with direction reversed, so the next launch flies the other
 * way. Subclasses set kind, points and speed after this constructor, and launch reads speed.
 */
package com.pelrario.bowbutcher;

import com.pelrario.framework.DynamicGameObject;
import com.pelrario.geometry.Vector2;

import java.util.Random;

public abstract class Projectile extends DynamicGameObject
{
   int state = STATE_INTACT;
   float stateTime = 0.0f;
   static final int STATE_INTACT = 0;
   static final int STATE_MOVING = 1;
   static final int STATE_HIT = 2;
   static final int STATE_FALLING = 3;
   static final int STATE_INACTIVE = 4;
   
   Random random = new Random();
   
   float speed;
   int points;
   int kind;
   int direction;
   int startFrame;
   int frame;
   
   Arrow arrow;
   
   float timer;
   float phase;
   
   Vector2 offset;
   int variant;
   int altVariant;
   int sign;
   
   public Projectile(int direction, int startFrame, int width, int height)
   {
      super(0.0f, 0.0f, width, height);
      this.direction = direction;
      this.startFrame = startFrame;
      
      timer = 0.0f;
      // Start phase lies in [0, 36): nextInt(10) gives 0 to 9, times a float below 1, times 4.
      phase = random.nextInt(10) * random.nextFloat() * 4.0f;
      
      // random frame variants and vertical drift direction
      random = new Random();
      variant = random.nextInt(3);
      
      random = new Random();
      altVariant = random.nextInt(2);
      
      random = new Random();
      sign = random.nextInt(2) == 0 ? -1 : 1;
      
      offset = new Vector2();
      
      // Called after the variants are rolled, since startFrame values 3 to 5 read them.
      setFrame(startFrame);
   }
   
   public void launch()
   {
      state = STATE_MOVING;
      stateTime = 0.0f;
      velocity.x = speed * direction;
      // The vertical drift of 10 per second points by sign; a SlowProjectile with direction -1
      // launches at (-225, 10) or (-225, -10).
      velocity.y = 10 * sign;
   }
   
   public void update(float deltaTime)
   {
      stateTime += deltaTime;
      switch (state)
      {
         case STATE_MOVING:
            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
            updateBounds();
            break;
            
         case STATE_HIT:
            // follow the arrow it is stuck on
            position.set(arrow.position.x + offset.x, arrow.position.y + offset.y);
            updateBounds();
            break;
            
         case STATE_FALLING:
            timer += deltaTime;
            // timer resets only in reset(), and position is left unchanged while falling.
            if (timer > 1.0f)
               state = STATE_INACTIVE;
            break;
      }
   }
   
   public void setFrame(int frame)
   {
      // values 3 to 5 pick one of the random variants
      switch (frame)
      {
         case 0:
         case 1:
         case 2:
            // 3 yields 0 or 1, 4 yields 1 or 2 and 5 yields 0 to 2; other values leave this.frame
            // unchanged.
            this.frame = frame;
            break;
         case 3:
            this.frame = altVariant;
            break;
         case 4:
            this.frame = altVariant + 1;
            break;
         case 5:
            this.frame = variant;
            break;
      }
   }
   
   public void attach(Arrow arrow)
   {
      state = STATE_HIT;
      stateTime = 0.0f;
      this.arrow = arrow;
      // This offset holds the projectile in the same place relative to the arrow for the whole of
      // HIT.
      offset.set(position.x - arrow.position.x, position.y - arrow.position.y);
   }
   
   public void reset()
   {
      state = STATE_INTACT;
      stateTime = 0.0f;
      timer = 0.0f;
      // Variants are not rerolled, so setFrame gives the same frame as before.
      direction = -direction;
      setFrame(startFrame);
      velocity.set(0.0f, 0.0f);
   }
   
   public void impale()
   {
      state = STATE_FALLING;
      stateTime = 0.0f;
      // arrow is only set by attach(), so impale() before attach() throws NullPointerException.
      arrow.settle();
   }
}

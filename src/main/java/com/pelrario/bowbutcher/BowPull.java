/*
 * Tracks a drag-to-shoot gesture as a small state machine. beginPull stores the touch as anchor
 * and enters PULLING, and aimAt enters AIMING and takes angle from anchor minus the current touch.
 * release computes the final angle, aims the given arrow and enters RELEASED. update then calls
 * reset once RELEASED has lasted over half a second, and stateTime restarts at each state change.
 */
package com.pelrario.bowbutcher;

import com.pelrario.geometry.Vector2;

public class BowPull
{
   int state = STATE_NONE;
   float stateTime = 0.0f;
   static final int STATE_NONE = 0;
   static final int STATE_PULLING = 1;
   static final int STATE_AIMING = 2;
   static final int STATE_RELEASED = 3;
   
   Vector2 anchor = new Vector2();
   Vector2 aimDelta = new Vector2();
   Vector2 lastTouch = new Vector2();
   Vector2 touchPos = new Vector2();
   public float angle = 0.0f;
   
   public void reset()
   {
      state = STATE_NONE;
      stateTime = 0.0f;
      anchor.set(0.0f, 0.0f);
      touchPos.set(0.0f, 0.0f);
      angle = 0.0f;
   }
   
   public void beginPull(Vector2 touchPos)
   {
      state = STATE_PULLING;
      stateTime = 0.0f;
      anchor.set(touchPos);
   }
   
   public void release(Vector2 touchPos, Arrow arrow)
   {
      this.touchPos.set(touchPos);
      // The angle is taken from the anchor-minus-touch vector.
      angle = anchor.subtract(this.touchPos).getAngle();
	  arrow.aim(angle);
      state = STATE_RELEASED;
      stateTime = 0.0f;
      anchor.set(0.0f, 0.0f);
      this.touchPos.set(0.0f, 0.0f);
   }
   
   public void update(float deltaTime)
   {
      stateTime += deltaTime;
      
      // Only RELEASED times out; PULLING and AIMING last until the next call changes them.
      if (state == STATE_RELEASED && stateTime > 0.5f)
         reset();
   }
   
   public void aimAt(Vector2 position)
   {
      state = STATE_AIMING;
      lastTouch.set(position);
      // The subtraction starts from a copy of anchor held in aimDelta, not from anchor itself.
      aimDelta.set(anchor);
      angle = aimDelta.subtract(position).getAngle();
   }
}

/*
 * Runs one round of a bow-shooting game on a 720 by 480 field. A subclass fills the item list
 * through spawnItems; the constructor then shuffles the items, places each one just off its
 * starting side and builds one arrow per allowed shot. Touch input moves through startAim,
 * updateAim and release, which drive a BowPull and give it the next unused arrow. update is called
 * each frame: it launches a waiting item about once a second, moves arrows and items, and resolves
 * hits. Hits feed the score, coins, per-kind tallies and GameState counters, and each claimed
 * reward is recorded through onEvent.
 */
package com.pelrario.bowbutcher;

import com.pelrario.framework.Hitbox;
import com.pelrario.geometry.Collisions;
import com.pelrario.geometry.Vector2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BowStage
{
   /**
    * Callbacks raised by the stage. onEnd is called from onEvent each time a reward is claimed.
    */
   public interface StageListener
   {
      void onDrag();
      void onShoot();
      void onHit();
      void onLowerHit();
      void onUpperHit();
      void onEnd();
   }

   public static final Vector2 GRAVITY = new Vector2(0, -450f);

   List<Projectile> items;
   Hitbox[] upperTargets;
   Hitbox[] lowerTargets;
   Hitbox bow;
   BowPull shooter;
   List<Arrow> arrows;
   StageListener listener;

   int width;
   int height;
   int arrowCount;
   /**
    * Index into arrows of the next arrow to shoot. It stops moving on the last arrow once
    * arrowCount reaches zero.
    */
   int arrowIndex;
   int itemCount;
   /**
    * Position in items where the next spawn search resumes; it wraps to 0 at itemCount.
    */
   int cycleIndex;
   float spawnTimer;
   /**
    * 0 while the round runs; set to 1 when the arrow marked fired settles or its item lands on an
    * upper target.
    */
   int gameOver;

   /**
    * Number of arrow hits in a row; reset when an arrow flies out of bounds.
    */
   int hitStreak;
   boolean paused;

   boolean firstUpdate;
   boolean aimGuide;

   /**
    * Reward bookkeeping set by onEvent: the number claimed this round, a flag, the last type code
    * (0 score, 1 play, 2 hit, 3 combo, 4 heavy) and a timer reset to 0.
    */
   int eventCount;
   boolean eventFlag;
   int eventType;
   float eventTimer;

   int score;
   int levelIndex;
   /**
    * Both arrays are indexed by item.kind and have five slots, so kinds must lie in 0..4.
    */
   int[] hitCounts;
   int[] pointCounts;

   public BowStage(Hitbox[] upperTargets, Hitbox[] lowerTargets, int bowX)
   {
      // width and height must be set before positionTarget runs further down.
      width = 720;
      height = 480;
      // arrowCount must be known before fillArrows, which makes one Arrow per count; 10
      // arrows per game with the arrows boost give 15.
      arrowCount = computeArrowCount();
      this.upperTargets = upperTargets;
      this.lowerTargets = lowerTargets;
      gameOver = 0;

      bow = new Hitbox(bowX, 90, 24, 48);
      shooter = new BowPull();
      items = new ArrayList<Projectile>();
      arrows = new ArrayList<Arrow>();

      // This runs inside the base constructor, before subclass field assignments after super, so
      // spawnItems may rely only on items.
      spawnItems();
      // The spawn loop walks items in list order, so shuffling here randomises the launch order.
      Collections.shuffle(items);

      for (Projectile projectile : items)
      {
         positionTarget(projectile);
      }

      fillArrows();
      arrowIndex = 0;
      cycleIndex = 0;
      spawnTimer = 0;
      itemCount = items.size();
      score = 0;
      hitCounts = new int[] { 0, 0, 0, 0, 0 };
      pointCounts = new int[] { 0, 0, 0, 0, 0 };
      hitStreak = 0;
      paused = false;

      firstUpdate = true;

      eventCount = 0;
      eventFlag = false;
      eventType = 0;
      eventTimer = 0;
   }

   public abstract void spawnItems();

   // Notifies the listener and records the reward event that was earned
   private void onEvent(int eventType)
   {
      listener.onEnd();
      eventCount++;
      eventFlag = true;
      this.eventType = eventType;
      eventTimer = 0;
   }

   private void hitTarget(Arrow arrow, Projectile item)
   {
      listener.onHit();

      // Kind 4 counts as both a heavy hit and a target hit; every other kind counts only as a
      // target hit. hitStreak counts hits in a row.
      if (item.kind == 4)
      {
         GameState.heavyHits[levelIndex]++;
         if (GameState.claimHeavyReward(levelIndex)) onEvent(4);
      }
      GameState.targetHits[levelIndex]++;
      if (GameState.claimHitReward(levelIndex)) onEvent(2);
      hitStreak++;
      if (GameState.claimComboReward(levelIndex, hitStreak)) onEvent(3);

      // checkUpperHit later reads item.arrow.fired, so a hit item keeps a link to the arrow that
      // struck it.
      item.attach(arrow);
      arrow.release();
   }

   /**
    * Places the item just outside the side it enters from. Direction -1 starts right of the field
    * (halfWidth 30 gives x = 750); any other direction starts left (x = -30). Frame picks the
    * height: frame 0 with halfHeight 40 gives 480 - 20 - 15 = 445, frame 1 gives 360, frame 2
    * gives 240 + halfHeight. Other frames keep the old y, and phase is then subtracted in every
    * case.
    */
   private void positionTarget(Projectile item)
   {
      if (item.direction == -1)
      {
         item.position.x = width + item.bounds.halfWidth;
      }
      else
      {
         item.position.x = 0 - item.bounds.halfWidth;
      }
      switch (item.frame)
      {
         case 0:
            item.position.y = height - (item.bounds.halfHeight / 2) - 15;
            break;
         case 1:
            item.position.y = (height / 2) + (height / 4);
            break;
         case 2:
            item.position.y = (height / 2) + item.bounds.halfHeight;
            break;
      }
      item.position.y -= item.phase;
   }

   private void checkUpperHit(Projectile item, Hitbox upper)
   {
      if (Collisions.overlaps(item.bounds, upper.bounds))
      {
         listener.onUpperHit();
         item.impale();
         // Snaps the item onto the target's top edge so it rests there after impaling.
         item.position.y = upper.top + (item.bounds.halfHeight / 3);
         recordHit(item);
         if (item.arrow.fired)
         {
            gameOver = 1;
         }
      }
   }

   private boolean isOutOfBounds(Arrow arrow)
   {
      // Arrows get a 75 px margin past every edge before they count as gone.
      return arrow.bottom > height + 75 || arrow.top < 0 - 75 || arrow.right > width + 75 || arrow.left < 0 - 75;
   }

   private void checkArrowHit(Arrow arrow)
   {
      for (Projectile item : items)
      {
         // Only the first moving item that overlaps counts, so one arrow hits at most one item per
         // frame.
         if (item.state == Projectile.STATE_MOVING && Collisions.overlaps(arrow.bounds, item.bounds))
         {
            hitTarget(arrow, item);
            break;
         }
      }
   }

   private void recycleTarget(Projectile item)
   {
      // Only items still MOVING that are 75 px past their far edge are reset and put back at
      // their start edge.
      if (item.state == Projectile.STATE_MOVING
            && ((item.direction == 1 && item.right > width + 75) || (item.direction == -1 && item.left < 0 - 75)))
      {
         item.reset();
         positionTarget(item);
      }
   }

   // A falling item that lands on a lower target is lost
   private void checkLowerHit(Projectile item, Hitbox lowerTarget)
   {
      if (Collisions.overlaps(item.bounds, lowerTarget.bounds))
      {
         listener.onLowerHit();
         item.state = Projectile.STATE_INACTIVE;
      }
   }

   private void recordHit(Projectile item)
   {
      GameState.coins += item.points;
      score += item.points;
      hitCounts[item.kind]++;
      pointCounts[item.kind] += item.points;
      // Score rewards are checked against the round score, not against coins.
      if (GameState.claimScoreReward(levelIndex, score)) onEvent(0);
   }

   public void update(float delta)
   {
      // Caps each step at 30 ms, so a long frame cannot move arrows and items far enough to skip
      // overlap tests.
      if (delta > 0.03f)
      {
         delta = 0.03f;
      }

      if (firstUpdate)
      {
         // The play is counted once per stage object, on its first frame.
         firstUpdate = false;
         GameState.playCounts[levelIndex]++;
         if (GameState.claimPlayReward(levelIndex)) onEvent(1);
      }

      spawnTimer += delta;
      if (spawnTimer > 1f)
      {
         spawnTimer = 0;
         // launch the next waiting item, cycling through the list
         for (int i = 0; i < itemCount; i++)
         {
            Projectile item = items.get(cycleIndex);
            cycleIndex++;
            if (cycleIndex >= itemCount) cycleIndex = 0;
            if (item.state == Projectile.STATE_INTACT)
            {
               item.launch();
               break;
            }
         }
      }

      shooter.update(delta);

      for (Arrow arrow : arrows)
      {
         arrow.update(delta);

         // State 1 arrows are either settled on leaving bounds or tested against items. State 2
         // arrows are settled once their top drops below -150.
         if (arrow.state == 1)
         {
            if (isOutOfBounds(arrow))
            {
               arrow.settle();
               hitStreak = 0;
               if (arrow.fired)
               {
                  gameOver = 1;
               }
            }
            else
            {
               checkArrowHit(arrow);
            }
         }
         else if (arrow.state == 2 && arrow.top < -150)
         {
            arrow.settle();
            if (arrow.fired)
            {
               gameOver = 1;
            }
         }
      }

      for (Projectile item : items)
      {
         item.update(delta);
         if (item.state == Projectile.STATE_MOVING)
         {
            recycleTarget(item);
         }
         else if (item.state == Projectile.STATE_HIT)
         {
            if (item.position.y < 80)
            {
               for (Hitbox upperTarget : upperTargets)
               {
                  checkUpperHit(item, upperTarget);
               }
            }
            // State is checked again because impale in checkUpperHit may change it; this keeps an
            // item already scored from also being lost on a lower target.
            if (item.state == Projectile.STATE_HIT && item.position.y < 30)
            {
               for (Hitbox lowerTarget : lowerTargets)
               {
                  checkLowerHit(item, lowerTarget);
               }
            }
         }
      }
   }

   public void startAim(Vector2 touch)
   {
      // A new pull starts only when the bow is idle or has just released, and arrows remain.
      if ((shooter.state == BowPull.STATE_NONE || shooter.state == BowPull.STATE_RELEASED) && arrowCount > 0)
      {
         shooter.beginPull(touch);
      }
   }

   public void fillArrows()
   {
      for (int i = 0; i < arrowCount; i++)
      {
         arrows.add(new Arrow(bow.position.x, 119));
      }
   }

   public void updateAim(Vector2 touch)
   {
      if (shooter.state != BowPull.STATE_NONE && arrowCount > 0)
      {
         // onDrag fires on every updateAim call until the BowPull reaches AIMING.
         if (shooter.state != BowPull.STATE_AIMING) listener.onDrag();
         shooter.aimAt(touch);
      }
   }

   public void slowTargets()
   {
      for (Projectile item : items)
      {
         // Halves the speed of every item, launched or not; each call halves it again.
         item.speed /= 2;
      }
   }

   public void release(Vector2 touch)
   {
      // For example, with arrowCount 1 the count drops to 0, arrowIndex stays put and that arrow
      // is marked fired. Any release while not aiming just resets the BowPull.
      if (shooter.state == BowPull.STATE_AIMING && arrowCount > 0)
      {
         arrowCount--;
         shooter.release(touch, arrows.get(arrowIndex));
         listener.onShoot();
         if (arrowCount > 0)
         {
            arrowIndex++;
         }
         else
         {
            // mark the last arrow so the stage ends when it is done
            arrows.get(arrowIndex).fired = true;
         }
      }
      else
      {
         shooter.reset();
      }
   }

   private int computeArrowCount()
   {
      return GameState.ownsArrowsBoost ? GameState.arrowsPerGame + 5 : GameState.arrowsPerGame;
   }

   public void doubleTargetPoints()
   {
      for (Projectile item : items)
      {
         // points are what a hit pays in score and coins, so each call doubles them again.
         item.points *= 2;
      }
   }
}

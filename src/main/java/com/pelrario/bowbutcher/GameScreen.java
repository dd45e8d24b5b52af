/*
 * Runs one level on a 720x480 camera through three phases. While PHASE_PLAYING, update turns
 * touches into aiming and shots, advances the BowStage and checks for the level's end; PHASE_MENU
 * routes taps through the pause menu and PHASE_RESULTS steps through the result pages. present
 * draws background, scene and the phase's overlay in one sprite batch. Stage fields such as
 * arrows, items, score and counters are read directly, and stage events become sounds through the
 * listener set in the constructor. The digit helpers use GameState.lastMessage and pendingMessage
 * as scratch strings.
 */
package com.pelrario.bowbutcher;

import com.pelrario.framework.Game;
import com.pelrario.framework.gl.Camera2D;
import com.pelrario.framework.gl.SpriteBatcher;
import com.pelrario.framework.impl.GLScreen;
import com.pelrario.framework.input.TouchEvent;
import com.pelrario.geometry.Collisions;
import com.pelrario.geometry.Rect;
import com.pelrario.geometry.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen
{
   /**
    * Scratch strings refilled by drawLevelRow on each call before being passed to
    * SceneManager.drawStatText.
    */
   String points = new String();
   String labelText = new String();
   BowStage level;
   BowStage.StageListener listener;
   
   Camera2D viewport;
   SpriteBatcher batch;
   Vector2 tmpVec;
   
   Rect pauseButton;
   Rect menuButton1;
   Rect menuButton2;
   Rect menuButton3;
   Rect menuButton4;
   
   /**
    * When true the pause menu shows the tier list instead of its four buttons, and the next tap
    * closes it.
    */
   boolean tiersOpen;
   /**
    * Seconds spent with the level over and every arrow stuck; the results open once it passes 2.
    */
   float completeTimer;
   /**
    * Seconds of PHASE_PLAYING updates, sent to analytics and the log when the level ends.
    */
   float playTime;
   /**
    * Results page in PHASE_RESULTS: 0 score breakdown, 1 tier list, 2 bonus panel; taps in update
    * advance it.
    */
   int cursor;
   int phase;
   static final int PHASE_PLAYING = 0;
   static final int PHASE_MENU = 1;
   static final int PHASE_RESULTS = 2;
   
   public GameScreen(Game game, BowStage level)
   {
      super(game);
      this.level = level;
      
      // Maps each stage event to one sound; the stage reaches these through level.listener.
      listener = new BowStage.StageListener()
      {
         @Override
         public void onDrag()
         {
            GameAssets.playSound(GameAssets.retainBowSound);
         }
               
         @Override
         public void onShoot()
         {
            GameAssets.playSound(GameAssets.arrowShootSound);
         }
         
         @Override
         public void onHit()
         {
            GameAssets.playSound(GameAssets.hitBirdSound);
         }
         
         @Override
         public void onLowerHit()
         {
            GameAssets.playSound(GameAssets.waterSplashSound);
         }
         
         @Override
         public void onUpperHit()
         {
            GameAssets.playSound(GameAssets.moneySound);
         }
         
         @Override
         public void onEnd()
         {
            GameAssets.playSound(GameAssets.achievedSound);
         }
      };
      level.listener = listener;
      
      // Boosts reach the stage here, once, before any update runs.
      applyFlags();
      // All drawing and touch hit tests use this 720x480 world.
      viewport = new Camera2D(glGraphics, 720.0f, 480.0f);
      batch = glGame.batcher;
      tmpVec = new Vector2();
      
      // Each menu button's label y in drawOverlay (345, 270, 195, 120) is its rect y plus 34, half
      // of the 68 height.
      pauseButton = new Rect(0.0f, 0.0f, 72.0f, 72.0f);
      menuButton1 = new Rect(60.0f, 311.0f, 600.0f, 68.0f);
      menuButton2 = new Rect(60.0f, 236.0f, 600.0f, 68.0f);
      menuButton3 = new Rect(60.0f, 161.0f, 600.0f, 68.0f);
      menuButton4 = new Rect(60.0f, 86.0f, 600.0f, 68.0f);
      
      tiersOpen = false;
      completeTimer = 0.0f;
      playTime = 0.0f;
      cursor = 0;
      phase = PHASE_PLAYING;
      GameAssets.playMusic(GameAssets.birdsAmbience);
      // Screens are tracked with a 1-based level number.
      Analytics.trackScreen("GameScreen_Level" + (level.levelIndex + 1));
      
      glGame.gamesStarted++;
      ScreenManager.reset();
   }
   
   /**
    * Draws number as 24x24 digit sprites 20 apart from x; with center, x moves left by about half
    * the row, e.g. 123 has 3 digits so x drops by (60 - 3) / 2 = 28 in integer math.
    */
   private void drawNumber(int number, float x, float y, boolean center)
   {
      GameState.lastMessage = Integer.toString(number);
      int amount = GameState.lastMessage.length();
      if (center)
         x -= (amount * 20 - 3) / 2;
      
      for (int i = 0; i < amount; i++)
      {
         GameState.pendingMessage = GameState.lastMessage.substring(i, i + 1);
         batch.drawSprite(
               12.0f + x, y, 24.0f, 24.0f,
               GameAssets.tinyDigits[Integer.parseInt(
                     GameState.pendingMessage)]);
         x += 20.0f;
      }
   }
   
   private void drawLevelRow(int index, boolean animate)
   {
      // Rows stack 52 apart downward from 312, e.g. index 2 sits at 208; the animated form pins
      // the row to the banner at level.height - 24.
      float top = animate ? level.height - 24 : 288 - index * 52 + 24;
      points = String.valueOf(
            GameState.activeTiers[level.levelIndex][index].points);
      // Indexes 0 and 3 show no count; 1, 2 and 4 show this level's play count, target hits and
      // heavy hits.
      switch (index)
      {
         case 0:
            labelText = "";
            break;
         case 1:
            labelText = String.valueOf(GameState.playCounts[level.levelIndex]);
            break;
         case 2:
            labelText = String.valueOf(GameState.targetHits[level.levelIndex]);
            break;
         case 3:
            labelText = "";
            break;
         case 4:
            labelText = String.valueOf(GameState.heavyHits[level.levelIndex]);
            break;
      }
      
      SceneManager.drawStatText(batch, 194.0f, top, index, points, labelText);
      // The icon at x 162 shows whether this tier was awarded.
      batch.drawSprite(162.0f, top, 48.0f, 48.0f,
            GameState.activeTiers[level.levelIndex][index].awarded ?
            GameAssets.tierDoneIcon : GameAssets.tierOpenIcon);
   }
   
   /**
    * Coin icon followed by the number; centering counts the 24-wide icon, so a 3-digit value moves
    * x left by (60 + 24 - 3) / 2 = 40.
    */
   private void drawCountRow(int number, float x, float y, boolean center)
   {
      GameState.lastMessage = Integer.toString(number);
      int amount = GameState.lastMessage.length();
      if (center)
         x -= (amount * 20 + 24 - 3) / 2;
      batch.drawSprite(12.0f + x, y, 24.0f, 24.0f, GameAssets.coinIcon);
      drawNumber(number, x + 24.0f, y, false);
   }
   
   private void finishLevelIfDone(float deltaTime)
   {
      // Only a stage whose gameOver is 1 can finish.
      if (level.gameOver != 1)
         return;
      
      // the level ends once every arrow is stuck
      for (Arrow arrow : level.arrows)
         if (arrow.state != 3)
            return;
      
      // Time grows only on frames where every arrow is stuck, and it is never reset, so frames
      // that break the condition don't restart the 2-second wait.
      completeTimer += deltaTime;
      if (completeTimer > 2.0f)
      {
         // Leaving PHASE_PLAYING stops update from calling this method, so the analytics, log and
         // save below run once per level.
         phase = PHASE_RESULTS;
         GameAssets.stopMusic(GameAssets.birdsAmbience);
         Analytics.trackEvent(
               "LEVEL" + (level.levelIndex + 1),
               "completed",
               "score",
               level.score);
         // The bonus is reported only when the stage recorded events.
         if (level.eventCount != 0)
            Analytics.trackEvent(
                  "LEVEL" + (level.levelIndex + 1),
                  "completed",
                  "bonus",
                  GameState.bonusCoins);
         Analytics.trackEvent(
               "LEVEL" + (level.levelIndex + 1),
               "completed",
               "playingTime",
               (int) playTime);
         Analytics.dispatch();
         
         GameState.logError("playingTime = " + playTime);
         
         GameState.save(game.getFileIO());
      }
   }
   
   /**
    * Same layout as drawNumber at double size: 48-wide digits 40 apart, so a centered 3-digit
    * value shifts x by (120 - 15) / 2 = 52.
    */
   private void drawBigNumber(int number, float x, float y, boolean center)
   {
      GameState.lastMessage = Integer.toString(number);
      int amount = GameState.lastMessage.length();
      if (center)
         x -= (amount * 40 - 15) / 2;
      
      for (int i = 0; i < amount; i++)
      {
         GameState.pendingMessage = GameState.lastMessage.substring(i, i + 1);
         batch.drawSprite(
               24.0f + x, y, 48.0f, 48.0f,
               GameAssets.bigDigits[Integer.parseInt(
                     GameState.pendingMessage)]);
         x += 40.0f;
      }
   }
   
   /**
    * The sight boost turns on the aim guide, either luck item doubles target points and either
    * clock item slows targets; Upgrades.clearPurchases runs after all three checks.
    */
   private void applyFlags()
   {
      if (GameState.ownsSightBoost)
         level.aimGuide = true;
      
      if (GameState.ownsLuckBoost || GameState.ownsLuckUpgrade)
         level.doubleTargetPoints();
      
      if (GameState.ownsClockBoost || GameState.ownsClockUpgrade)
         level.slowTargets();
      
      Upgrades.clearPurchases();
   }
   
   /**
    * Player, projectiles and ground labels are drawn in that sequence; the red icon and bonus
    * banner appear only while playing and the HUD while playing or paused, so the results show the
    * bare scene.
    */
   private void drawScene(float deltaTime)
   {
      drawPlayer();
      drawProjectiles();
      drawLevelBackground();
      if (phase == PHASE_PLAYING)
      {
         batch.drawSprite(32.0f, 32.0f, 48.0f, 48.0f, GameAssets.iconRed);
         drawBonusBanner(deltaTime);
      }
      if (phase == PHASE_PLAYING || phase == PHASE_MENU)
         drawHud();
   }
   
   /**
    * Big coin followed by drawBigNumber; centering counts the 48-wide coin less 10, so 3 digits
    * shift x by (120 + 48 - 10) / 2 = 79.
    */
   private void drawBigCountRow(int number, float x, float y, boolean center)
   {
      int amount;
      
      GameState.lastMessage = Integer.toString(number);
      amount = GameState.lastMessage.length();
      if (center)
         x -= (amount * 40 + 48 - 10) / 2;
      
      batch.drawSprite(24.0f + x, y, 48.0f, 48.0f, GameAssets.bigCoinIcon);
      drawBigNumber(number, x + 48.0f, y, false);
   }
   
   /**
    * Chooses the bow sprite from shooter state and rangeLevel, then draws the knob and the arrows.
    */
   private void drawPlayer()
   {
      // In AIMING and RELEASED the bow is rotated by the shooter's angle.
      switch (level.shooter.state)
      {
         case BowPull.STATE_NONE:
         case BowPull.STATE_PULLING:
            batch.drawSprite(level.bow.position.x, 117.0f, 120.0f, 72.0f,
                  GameAssets.tileFrames[GameState.rangeLevel]);
            break;
         case BowPull.STATE_AIMING:
            // The frame comes from shooter.stateTime, which restarts at beginPull, so the
            // animation runs from the start of the pull.
            batch.drawSprite(level.bow.position.x, 117.0f, 120.0f, 72.0f, level.shooter.angle,
                  GameAssets.sceneAnimations[GameState.rangeLevel].getKeyFrame(
                        level.shooter.stateTime, 1));
            if (level.aimGuide)
            {
               // The guide is 64 * 48 = 3072 long, well past the 720-wide view, and turns with the
               // bow.
               batch.drawSprite(level.bow.position.x, 117.0f, 64.0f * 48.0f, 24.0f,
                     level.shooter.angle, GameAssets.aimGuideLine);
            }
            break;
         case BowPull.STATE_RELEASED:
            batch.drawSprite(level.bow.position.x, 117.0f, 120.0f, 72.0f, level.shooter.angle,
                  GameAssets.shopItemFrames[GameState.rangeLevel]);
            break;
      }
      
      // The knob is drawn at the bow's x in every shooter state.
      batch.drawSprite(level.bow.position.x, 102.0f, 24.0f, 72.0f, GameAssets.sliderKnob);
      
      for (Arrow arrow : level.arrows)
         if (arrow.state == 1 || arrow.state == 2)
            batch.drawSprite(arrow.position.x, arrow.position.y, 48.0f, 24.0f, arrow.aimAngle,
                  GameAssets.arrowSprite);
   }
   
   /**
    * Advances level.eventTimer here in present, so the banner lasts just over 2 seconds of drawn
    * frames before eventFlag clears; it is only called while playing.
    */
   private void drawBonusBanner(float deltaTime)
   {
      if (level.eventFlag)
      {
         level.eventTimer += deltaTime;
         
         batch.drawSprite(360, level.height - 24, 456, 48, GameAssets.titleBanner);
         // The animated row for eventType sits at the banner's y of level.height - 24.
         drawLevelRow(level.eventType, true);
         
         if (level.eventTimer > 2.0f)
         {
            level.eventTimer = 0.0f;
            level.eventFlag = false;
         }
      }
   }

   /**
    * Intact and inactive projectiles are not drawn, nor are kinds outside 0 to 4; width is
    * multiplied by direction so its sign follows the flight direction.
    */
   private void drawProjectiles()
   {
      for (Projectile p : level.items)
         switch (p.state)
         {
            case Projectile.STATE_HIT:
            case Projectile.STATE_FALLING:
               // Hit and falling projectiles use one still frame per kind.
               switch (p.kind)
               {
                  case 0:
                     batch.drawSprite(p.position.x, p.position.y, p.direction * 96, 48.0f,
                           GameAssets.hitFrames[0]);
                     break;
                  case 1:
                     batch.drawSprite(p.position.x, p.position.y, p.direction * 72, 48.0f,
                           GameAssets.hitFrames[1]);
                     break;
                  case 2:
                     batch.drawSprite(p.position.x, p.position.y, p.direction * 96, 48.0f,
                           GameAssets.hitFrames[2]);
                     break;
                  case 3:
                     batch.drawSprite(p.position.x, p.position.y, p.direction * 96, 48.0f,
                           GameAssets.hitFrames[3]);
                     break;
                  case 4:
                     batch.drawSprite(p.position.x, p.position.y, p.direction * 48, 24.0f,
                           GameAssets.hitFrames[4]);
                     break;
               }
               break;
               
            case Projectile.STATE_MOVING:
               // Moving projectiles animate from stateTime, which restarts at launch.
               switch (p.kind)
               {
                  case 0:
                     batch.drawSprite(p.position.x, p.position.y, 96.0f * p.direction, 120.0f,
                           GameAssets.spriteAnimations[0].getKeyFrame(p.stateTime, 0));
                     break;
                  case 1:
                     batch.drawSprite(p.position.x, p.position.y, 72.0f * p.direction, 72.0f,
                           GameAssets.spriteAnimations[1].getKeyFrame(p.stateTime, 0));
                     break;
                  case 2:
                     batch.drawSprite(p.position.x, p.position.y, 96.0f * p.direction, 144.0f,
                           GameAssets.spriteAnimations[2].getKeyFrame(p.stateTime, 0));
                     break;
                  case 3:
                     batch.drawSprite(p.position.x, p.position.y, 96.0f * p.direction, 96.0f,
                           GameAssets.spriteAnimations[3].getKeyFrame(p.stateTime, 0));
                     break;
                  case 4:
                     batch.drawSprite(p.position.x, p.position.y, 48.0f * p.direction, 48.0f,
                           GameAssets.spriteAnimations[4].getKeyFrame(p.stateTime, 0));
                     break;
               }
               break;
         }
   }
   
   private void drawLevelBackground()
   {
      // Index 0 puts a 180-wide label at each edge, 1 covers the left half, 2 the right half and 3
      // a 300-wide centre piece; other indexes draw none.
      switch (level.levelIndex)
      {
         case 0:
            batch.drawSprite(90.0f, 24.0f, 180.0f, 48.0f, GameAssets.menuLabels[0]);
            batch.drawSprite(630.0f, 24.0f, 180.0f, 48.0f, GameAssets.menuLabels[0]);
            break;
         case 1:
            batch.drawSprite(180.0f, 24.0f, 360.0f, 48.0f, GameAssets.menuLabels[1]);
            break;
         case 2:
            batch.drawSprite(540.0f, 24.0f, 360.0f, 48.0f, GameAssets.menuLabels[2]);
            break;
         case 3:
            batch.drawSprite(360.0f, 24.0f, 300.0f, 48.0f, GameAssets.menuLabels[3]);
            break;
      }
   }

   /**
    * Bottom bar centred at x 360: arrow count after the tall icon at 264, score centred at 405
    * with its coin, then boost icons in fixed slots at 572, 628 and 684.
    */
   private void drawHud()
   {
      batch.drawSprite(360.0f, 24.0f, 288.0f, 48.0f, GameAssets.bannerBig);
      
      batch.drawSprite(264.0f, 24.0f, 24.0f, 48.0f, GameAssets.iconTall);
      drawNumber(level.arrowCount, 288.0f, 24.0f, false);
      
      drawCountRow(level.score, 405.0f, 24.0f, true);
      
      
      if (GameState.ownsSightBoost)
         batch.drawSprite(572.0f, 24.0f + 3, 48.0f, 48.0f, GameAssets.iconSilver);
      
      // The luck upgrade icon takes its slot over the luck boost. Below, the clock upgrade takes
      // its slot over the clock boost.
      if (GameState.ownsLuckUpgrade)
         batch.drawSprite(628.0f, 24.0f + 3, 48.0f, 48.0f, GameAssets.iconViolet);
      else
         if (GameState.ownsLuckBoost)
            batch.drawSprite(628.0f, 24.0f + 3, 48.0f, 48.0f, GameAssets.iconTeal);

      if (GameState.ownsClockUpgrade)
      batch.drawSprite(684.0f, 24.0f + 3, 48.0f, 48.0f, GameAssets.iconWhite);
      else
         if (GameState.ownsClockBoost)
         batch.drawSprite(684.0f, 24.0f + 3, 48.0f, 48.0f, GameAssets.iconGold);
   }

   /**
    * Draws the panel for the current phase, or nothing while playing.
    */
   private void drawOverlay()
   {
      if (phase == PHASE_PLAYING)
         return;
      
      switch (phase)
      {
      case PHASE_MENU:
         if (tiersOpen)
            drawArrowList();
         else
         {
         // These labels line up with menuButton1 to menuButton4 in order.
         SceneManager.drawResumeLabel(batch, 345.0f);
         SceneManager.drawTiersLabel(batch, 270.0f);
         SceneManager.drawSoundLabel(batch, 195.0f);
         SceneManager.drawQuitLabel(batch, 120.0f);
         }
         break;
      case PHASE_RESULTS:
         // Pages follow cursor, which update advances on each tap.
         switch (cursor)
         {
         case 0:
            drawResults();
            break;
            
         case 1:
            drawArrowList();
            break;
            
         case 2:
            drawBonusPanel();
            break;
         }
         break;
      }
   }
   
   private void drawResults()
   {
      batch.drawSprite(360.0f, 240.0f, 336.0f, 240.0f, GameAssets.largePanel);
      SceneManager.drawResultsTitle(batch, 320.0f);
      
      batch.drawSprite(360.0f, 175.0f, 288.0f, 16.0f, GameAssets.progressBar);
      SceneManager.drawScoreLabel(batch, 152.0f);
      drawCountRow(level.score, 378.0f, 152.0f, false);
      
      // Rows fill these y slots from the top; j moves only for kinds with hits, so with hitCounts
      // {0, 3, 0, 1, 0} kind 1 lands at 278 and kind 3 at 240.
      int[] positions =
      {
         278, 240, 203, 138, 98
      };
      for (int i = 0, j = 0; i < 5; i++)
         if (level.hitCounts[i] != 0)
         {
            drawNumber(level.hitCounts[i], 252.0f, positions[j], true);
            batch.drawSprite(321.0f, positions[j], 72.0f, 24.0f,
                  GameAssets.kindLabels[i]);
            drawCountRow(level.pointCounts[i], 378.0f, positions[j++], false);
         }
   }
   
   private void drawArrowList()
   {
      batch.drawSprite(360.0f, 225.0f, 504.0f, 336.0f, GameAssets.largePanel);
      SceneManager.drawTiersTitle(batch, 351.0f);
      
      // Tiers whose points equal 99999 get no row; the rest keep their index spacing, so gaps can
      // appear.
      for (int i = 0; i < 5; i++)
         if (GameState.activeTiers[level.levelIndex][i].points != 99999)
         {
            batch.drawSprite(360.0f, 288 - i * 52 + 24, 456.0f, 48.0f,
                  GameAssets.titleBanner);
            drawLevelRow(i, false);
         }
   }
   
   private void drawBonusPanel()
   {
      batch.drawSprite(360.0f, 240.0f, 408.0f, 240.0f, GameAssets.menuPanel);
      SceneManager.drawBonusTitle(batch, 276.0f);
      
      // Each remaining event subtracts 50. bonusCoins 300 with eventCount 2 shows 200. Each tap on
      // the bonus panel raises it by 50.
      int score = GameState.bonusCoins - level.eventCount * 50;
      drawBigCountRow(score, 360.0f, 214.0f, true);
   }

   @Override
   public void resume()
   {
   }

   @Override
   public void update(float deltaTime)
   {
      // Key events are fetched and not used.
      game.getInput().getKeyEvents();
      List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
      
      // While ScreenManager.update returns true, this frame's touches and the stage update are
      // skipped.
      if (ScreenManager.update(deltaTime))
         return;
      
      for (TouchEvent touch : touchEvents)
      {
         tmpVec.set(touch.x, touch.y);
         // Touches become world units before any test against the rects.
         viewport.touchToWorld(tmpVec);
         switch (phase)
         {
            case (PHASE_PLAYING):
               // 0: down, 2: dragged, 1: up
               if (touch.type == TouchEvent.TOUCH_DOWN)
               {
                  // Presses on the pause button never start or move the aim; only a release there
                  // opens the menu, and a release anywhere else fires through level.release.
                  if (!Collisions.containsPoint(pauseButton, tmpVec))
                     level.startAim(tmpVec);
               }
               else if (touch.type == TouchEvent.TOUCH_DRAGGED)
               {
                  if (!Collisions.containsPoint(pauseButton, tmpVec))
                     level.updateAim(tmpVec);
               }
               else if (touch.type == TouchEvent.TOUCH_UP)
               {
                  if (Collisions.containsPoint(pauseButton, tmpVec))
                  {
                     GameAssets.playSound(GameAssets.keyPressedSound);
                     GameAssets.stopMusic(GameAssets.birdsAmbience);
                     phase = PHASE_MENU;
                  }
                  else
                     level.release(tmpVec);
               }
               break;
               
            case (PHASE_MENU):
               // Only touch-up events act in the menu; with the tier list open any tap just closes
               // it.
               if (touch.type == TouchEvent.TOUCH_UP)
                  if (tiersOpen)
                     tiersOpen = false;
                  else
                     if (Collisions.containsPoint(menuButton1, tmpVec))
                     {
                        GameAssets.playSound(GameAssets.keyPressedSound);
                        phase = PHASE_PLAYING;
                        GameAssets.playMusic(GameAssets.birdsAmbience);
                     }
                     else
                        if (Collisions.containsPoint(menuButton2, tmpVec))
                        {
                           GameAssets.playSound(GameAssets.keyPressedSound);
                           tiersOpen = true;
                        }
                        else
                           if (Collisions.containsPoint(menuButton3, tmpVec))
                           {
                              // The flag flips before the click sound is played.
                              GameState.soundOn = !GameState.soundOn;
                              GameAssets.playSound(GameAssets.keyPressedSound);
                           }
                           else
                              if (Collisions.containsPoint(menuButton4, tmpVec))
                              {
                                 GameAssets.playSound(GameAssets.keyPressedSound);
                                 // Returns at once so no more touches and no stage update run this
                                 // frame.
                                 ScreenManager.begin(true, 0);
                                 return;
                              }
               break;
               
            case (PHASE_RESULTS):
               if (touch.type == TouchEvent.TOUCH_UP)
                  switch (cursor)
                  {
                     // Page 0 always moves on to the tier list.
                     case 0:
                     {
                        GameAssets.playSound(GameAssets.keyPressedSound);
                        cursor = 1;
                        break;
                     }
                        
                     case 1:
                     {
                        // The bonus page opens only when events were recorded; otherwise this tap
                        // leaves the level.
                        if (level.eventCount != 0)
                        {
                           GameAssets.playSound(GameAssets.bonusSound);
                           cursor = 2;
                        }
                        else
                        {
                           GameAssets.playSound(GameAssets.keyPressedSound);
                           ScreenManager.begin(true, 0);
                           return;
                        }
                        break;
                     }
                        
                     case 2:
                     {
                        // Each tap drops one event until one is left; with eventCount 3 the panel
                        // shows bonusCoins minus 150, then 100, then 50, and the fourth tap
                        // leaves.
                        if (level.eventCount > 1)
                        {
                           level.eventCount--;
                           GameAssets.playSound(GameAssets.bonusSound);
                        }
                        else
                        {
                           GameAssets.playSound(GameAssets.keyPressedSound);
                           ScreenManager.begin(true, 0);
                           return;
                        }
                     }
                  }
               break;
         }
      }
      
      // The stage advances only while playing, so the menu and results freeze it.
      if (phase == PHASE_PLAYING)
      {
         playTime += deltaTime;
         level.update(deltaTime);
         finishLevelIfDone(deltaTime);
      }
   }

   @Override
   public void pause()
   {
      // Saves on every pause, and a paused game comes back in the menu instead of in play.
      GameState.save(game.getFileIO());
      GameAssets.stopMusic(GameAssets.birdsAmbience);
      if (phase == PHASE_PLAYING)
         phase = PHASE_MENU;
   }

   @Override
   public void present(float deltaTime)
   {
      // Background, scene, overlay and transition all go into one batch on mainAtlas, with
      // levelIndex picking the background frame.
      GL10 gl = glGraphics.getGL();
      viewport.setViewportAndMatrices();
      gl.glEnable(GL10.GL_TEXTURE_2D);
      
      batch.beginBatch(GameAssets.mainAtlas);
      batch.drawSprite(360.0f, 240.0f, 720.0f, 480.0f,
            GameAssets.backgroundFrames[level.levelIndex]);
      
      // Blending stays on for scene, overlay and transition, and is turned off with texturing
      // after endBatch.
      gl.glEnable(GL10.GL_BLEND);
      gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

      drawScene(deltaTime);
      drawOverlay();
      
      ScreenManager.drawTransition(glGame, 0.0f);
      
      batch.endBatch();
      gl.glDisable(GL10.GL_BLEND);
      gl.glDisable(GL10.GL_TEXTURE_2D);
   }

   @Override
   public void dispose()
   {
   }
}

/*
 * Runs a level shop whose state is the single field level: 4 shows the grid of four level cards,
 * and 0 to 3 shows that level's panel, where detailsOpen switches between the buy view and five
 * stat rows. present draws from level and detailsOpen, and update changes them on touch releases.
 * Buying goes through purchaseLevel, which takes the cost from GameState.coins, stores the level
 * in ScreenManager.subScreen and starts a transition with target 3. The stat rows read
 * GameState.activeTiers, which the constructor refreshes before the first draw.
 */
package com.pelrario.bowbutcher;

import com.pelrario.framework.Game;
import com.pelrario.geometry.Collisions;
import com.pelrario.geometry.Rect;
import com.pelrario.geometry.Vector2;
import com.pelrario.framework.gl.Camera2D;
import com.pelrario.framework.gl.SpriteBatcher;
import com.pelrario.framework.input.TouchEvent;
import com.pelrario.framework.impl.GLScreen;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class ShopScreen extends GLScreen {

	/**
	 * Indexed by level; index 0 costs nothing and shows the free label instead of a price.
	 */
	public static final int[] upgradeCosts = {0, 50, 100, 200};

	SpriteBatcher spriteBatch = glGame.batcher;
	
	Camera2D camera; 
	Vector2 touchPoint;
	/**
	 * Covers the top-left OK icon drawn at 68,428. It goes to the main menu from the grid, closes
	 * details from the stat view, and returns to the grid from the buy view.
	 */
	Rect backButton = new Rect(0, 380, 150, 100);
	
	/**
	 * Index j becomes level, so the order must match cards A to D and upgradeCosts; the rects do
	 * not overlap, so a release hits at most one.
	 */
	Rect[] levelButtons = {
			new Rect(113, 214, 232, 164),
			new Rect(375, 214, 232, 164),
			new Rect(113, 20, 232, 164),
			new Rect(375, 20, 232, 164)
	};
	
	Rect levelUpgradeButton = new Rect(152, 172, 416, 92);
	Rect costButton = new Rect(152, 172, 416, 92);	
	/**
	 * Spans y 72 to 164 around the details banner at 118; the buy area spans 172 to 264 around the
	 * cost banner at 218.
	 */
	Rect toggleButton = new Rect(152, 72, 416, 92);
	
	/**
	 * Scratch strings that drawStatRow fills before passing them to drawStatText.
	 */
	String valueText;
	String detailText;
	
	String tempLabel = new String();
	String tempTitle = new String();
	
	// 4 while choosing a level, 0-3 once a level is selected
	int level;	
	boolean detailsOpen;
	
	public ShopScreen(Game game) {
		super(game);

		camera = new Camera2D(glGraphics, 720, 480);
		touchPoint = new Vector2();
		// Starts on the card grid with the stat view closed.
		level = 4;
		detailsOpen = false;
		
		// Must run before present, because drawStatRow reads activeTiers.
		GameState.refreshActiveTiers();

		ScreenManager.reset();
	}

	/**
	 * Only called while level is 0 to 3, since level indexes activeTiers and the counters. Row y
	 * is 258 minus row times 52, plus 24, matching the wideSign drawn in present: row 0 sits at
	 * 282 and row 4 at 74. Rows 1, 2 and 4 add that level's play count, target hits or heavy hits
	 * as detail, and rows 0 and 3 leave it empty.
	 */
	private void drawStatRow(int row){
		// a value of 99999 marks a row without a tier
        if (GameState.activeTiers[level][row].points == 99999) {
            SceneManager.drawEmptyStatRow(spriteBatch, 258 - (row * 52) + 24);
        } else {
            switch (row){
                case 0 :
                    valueText = (String.valueOf(GameState.activeTiers[level][row].points));
                    detailText = ("");
                    break;
                case 1 :
                    valueText = (String.valueOf(GameState.activeTiers[level][row].points));
                    detailText = (String.valueOf(GameState.playCounts[level]));
                    break;
                case 2 :
                    valueText = (String.valueOf(GameState.activeTiers[level][row].points));
                    detailText = (String.valueOf(GameState.targetHits[level]));
                    break;
                case 3 :
                    valueText = (String.valueOf(GameState.activeTiers[level][row].points));
                    detailText = ("");
                    break;
                case 4 :
                    valueText = (String.valueOf(GameState.activeTiers[level][row].points));
                    detailText = (String.valueOf(GameState.heavyHits[level]));
                    break;
            }

            SceneManager.drawStatText(spriteBatch, 168, 258 - (row * 52) + 24, row, valueText, detailText);
        }
	}

	/**
	 * Turns the number into decimal text and uses each digit as an index into tinyDigits.
	 * GameState.lastMessage and pendingMessage serve as scratch. Centring uses integer division:
	 * 150 has 3 digits, so aX moves left by (60 - 3) / 2 = 28.
	 */
	private void drawNumber(int number, float aX, float aY, boolean centerText) {
		// draws the digits of number, one sprite each, 20 units apart
		float scale = 24.00f;
		
		GameState.lastMessage = Integer.toString(number);			
		
		int length = GameState.lastMessage.length();
		
		if (centerText) {
			aX -= (length * 20 - 3) / 2;			
		}
		
		for (int i = 0; i < length; i++) {
			GameState.pendingMessage = GameState.lastMessage.substring(i,i+1);
			spriteBatch.drawSprite(aX + 12, aY, scale, scale, GameAssets.tinyDigits[Integer.parseInt(GameState.pendingMessage)]);
			aX += 20;
		}
	}	
	/**
	 * Centring counts 24 more units for the coin: 100 moves aX left by (60 + 24 - 3) / 2 = 40, and
	 * the digits then start 24 units to the right.
	 */
	private void drawNumberWithIcon(int number, float aX, float aY, boolean centerText) {
		// draws an icon followed by the digits of number
		float scale = 24.00f;
		
		GameState.lastMessage = Integer.toString(number);			
		
		int length = GameState.lastMessage.length();
		
		if (centerText) {
			aX -= (length * 20 + 24 - 3) / 2;			
		}
		
		// draw coin first
		spriteBatch.drawSprite(aX + 12, aY, scale, scale, GameAssets.coinIcon);
		drawNumber(number, aX + scale, aY, false);
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		
		camera.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		
	
		spriteBatch.beginBatch(GameAssets.mainAtlas);
		
		
		// background layer
		spriteBatch.drawSprite(720/2, 480/2, 720, 480, GameAssets.dotTiny);
		
		// An 11 by 11 tile grid spaced 106 by 60 from centre 42,30, which reaches past the 720 by
		// 480 view on both axes.
		for (int j = 0; j < 11; j ++) {
			for (int i = 0; i < 11; i ++) {
				spriteBatch.drawSprite(10 + 106*i + 32, 10 + 60*j + 20, 64, 40, GameAssets.chipSmall);		
			}
		}
		
		SceneManager.drawShopTitle(spriteBatch, 420);

		// draw the 4 level cards
		spriteBatch.drawSprite(249, 286, 192, 144, GameAssets.tallCardA);
		spriteBatch.drawSprite(471, 286,  192, 144, GameAssets.tallCardB);
		spriteBatch.drawSprite(249, 112, 192, 144, GameAssets.tallCardC);
		spriteBatch.drawSprite(471, 112, 192, 144, GameAssets.tallCardD);	
		
		// On the grid only levels 1 to 3 get a price; level 0 has none.
		if (level == 4) {
			
			// costs of levels 1-3
			drawNumberWithIcon(upgradeCosts[1], 471, 286, true);
			drawNumberWithIcon(upgradeCosts[2], 249, 112, true);
			drawNumberWithIcon(upgradeCosts[3], 471, 112, true);
			
		} else {
			
			// detail panel
			spriteBatch.drawSprite(720/2, 480/2, 720, 480, GameAssets.dotTinyAlt);
			spriteBatch.drawSprite(720/2, 200, 480, 360, GameAssets.largePanel);
		
			if (detailsOpen) {
				// stat rows
				SceneManager.drawLevelHeader(spriteBatch, 332, level);			
				for (int i = 0; i < 5; i ++) {
					spriteBatch.drawSprite(720/2, 258 - i * 52 + 24, 408, 48, GameAssets.wideSign);
					drawStatRow(i);
				}
			} else {
				SceneManager.drawLevelPortrait(spriteBatch, 310, level);
				
				// level info	
				spriteBatch.drawSprite(720/2, 218, 336, 72, GameAssets.leftBanner);
				
				if (level == 0) {
					SceneManager.drawFreeLabel(spriteBatch, 221);	
				} else {
					SceneManager.drawCostLabel(spriteBatch, 221, upgradeCosts[level]);	
					// With too few coins a second banner is drawn on top of the cost banner in the
					// same place.
					if (GameState.coins < upgradeCosts[level]) {
						spriteBatch.drawSprite(720/2, 218, 336, 72, GameAssets.rightBanner);
					}				
				}
				
				spriteBatch.drawSprite(720/2, 118, 336, 72, GameAssets.leftBanner);
				SceneManager.drawDetailsLabel(spriteBatch, 121);
			}
		
		}
		
		// back button icon
		spriteBatch.drawSprite(68, 428, 96, 48, GameAssets.okButton);
		
		// transition layer
		ScreenManager.drawTransition(glGame, 0);
		
		spriteBatch.endBatch();
			
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}
	
	@Override
	public void update(float deltaTime) {
		game.getInput().getKeyEvents();
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		if (ScreenManager.update(deltaTime)) {
			return;
		}
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			camera.touchToWorld(touchPoint);
			
			if (event.type == TouchEvent.TOUCH_UP) { 
				if (level == 4) {
					// main menu
					if (Collisions.containsPoint(backButton,	touchPoint)) {
						GameAssets.playSound(GameAssets.keyPressedSound);
						ScreenManager.begin(false, 0);
						return;
					}
					for (int j = 0; j < 4; j ++) {
						if (Collisions.containsPoint(levelButtons[j], touchPoint)) {
							// There is no break, so later rects are still tested, but a release
							// can match only one.
							GameAssets.playSound(GameAssets.keyPressedSound);
							level = j;
						}
					}

				} else {				
					// subscreen
					if (detailsOpen) {
						if (Collisions.containsPoint(backButton,	touchPoint)) {
							GameAssets.playSound(GameAssets.keyPressedSound);
							detailsOpen = false;
						}
					} else {				
						if (Collisions.containsPoint(backButton,	touchPoint)) {
							GameAssets.playSound(GameAssets.keyPressedSound);
							// Back to the grid; returning stops handling the rest of this batch of
							// events.
							level = 4;
							return;
						}

						if (Collisions.containsPoint(level == 0 ? levelUpgradeButton : costButton, touchPoint)) {
							purchaseLevel();
							// Skips the details test for this same release.
							continue;
						}				
						if (Collisions.containsPoint(toggleButton, touchPoint)) {
							GameAssets.playSound(GameAssets.keyPressedSound);
							detailsOpen = true;
						}
					}
				}
			}
			
		}

	}
	
	private void purchaseLevel() {
		// Set before the cost check, so it changes even when the purchase does not go ahead.
		ScreenManager.subScreen = level;
		
		switch (level) {
		// starter level is free
		case 0:	
			GameAssets.playSound(GameAssets.keyPressedSound);
			ScreenManager.begin(false, 3);
			break;
		case 1:
			// Coins are deducted before the transition starts, and nothing happens without enough
			// coins, not even a sound. With 120 coins, level 2 leaves 20, while level 3 (200) does
			// nothing. Coins are not saved here.
			if (GameState.coins >= upgradeCosts[1]) {
				GameState.coins = GameState.coins - upgradeCosts[1];
				GameAssets.playSound(GameAssets.keyPressedSound);
				ScreenManager.begin(false, 3);
			}
			break;
		case 2:
			if (GameState.coins >= upgradeCosts[2]) {
				GameState.coins = GameState.coins - upgradeCosts[2];
				GameAssets.playSound(GameAssets.keyPressedSound);
				ScreenManager.begin(false, 3);
			}
			break;
		case 3:
			if (GameState.coins >= upgradeCosts[3]) {
				GameState.coins =GameState.coins - upgradeCosts[3];
				GameAssets.playSound(GameAssets.keyPressedSound);
				ScreenManager.begin(false, 3);
			}
			break;
		} 				
	}

	/**
	 * The lifecycle hooks are empty; the screen holds no resources of its own.
	 */
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}

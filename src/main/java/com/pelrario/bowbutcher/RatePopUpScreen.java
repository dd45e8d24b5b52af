/*
 * Shows a 720 by 480 menu that, when the constructor's rate conditions hold, draws a three-button
 * rate prompt in place of the play, shop and sound buttons. The constructor decides once whether
 * the prompt shows; present draws whichever set is active, and update hit-tests touch releases
 * against the matching rectangles. Both methods defer to ScreenManager: update ignores touches
 * while its transition runs, and play or shop start a transition with a target number instead of
 * switching screens directly. Answering yes or no clears askToRate and saves GameState.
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

/**
 * Main menu with play, shop and sound buttons. When the conditions in the constructor
 * hold, a rate prompt replaces them first.
 */
public class RatePopUpScreen extends GLScreen {

	SpriteBatcher spriteBatch = glGame.batcher; 
	/**
	 * Maps touches into the same 720 by 480 units that the button rectangles and sprites use.
	 */
	Camera2D camera; 
	Vector2 touchPoint;

	/**
	 * Play and shop areas sit under the labels drawn at y 180 and 108.
	 */
	Rect playButton = new Rect(224, 144, 272, 100);
	Rect shopButton = new Rect(224, 44, 272, 100);
	/**
	 * Rects are x, y, width, height from the lower left, so this 132-unit square covers the sound
	 * icon drawn at 56,56 with size 72, which spans 20 to 92.
	 */
	Rect soundToggleButton = new Rect(0, 0, 132, 132);
	
	// rate pop-up buttons
	Rect yesButton = new Rect(40, 50, 220, 132);
	/**
	 * Spans x 276 to 404, holding the Later label centred at 360; Yes spans 40 to 260 around its
	 * label at 176, and No spans 420 to 680 around 544.
	 */
	Rect laterButton = new Rect(276, 50, 128, 132);
	Rect noButton = new Rect(420, 50, 260, 132);

	/**
	 * Set only in the constructor; any of the three answers clears it, and the same screen then
	 * shows the normal menu.
	 */
	boolean showingRatePrompt;
	
	public RatePopUpScreen(Game game) {
		super(game);

		camera = new Camera2D(glGraphics, 720, 480);
		touchPoint = new Vector2();

		Analytics.dispatch();
		
		GameState.logError("controlRatePopUp = " + glGame.gamesStarted);
		
		// show the rate pop-up only while the counter is at 4
		if (GameState.askToRate && GameState.bonusCoins > 1000 && glGame.gamesStarted == 4) {
			showingRatePrompt = true;		
			
			// don't show again
			glGame.gamesStarted = glGame.gamesStarted + 1;
		} else {
			showingRatePrompt = false;	
		}
		
		glGame.surfaceCreated = true;
		
		// clear transition
		ScreenManager.reset();
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		
		// Sets the projection before drawing, so sprite positions are in camera units.
		camera.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		spriteBatch.beginBatch(GameAssets.mainAtlas);

		// Sprites in one batch are drawn back to front, so this full-screen sprite is the
		// background and the prompt panel later covers the banner.
		spriteBatch.drawSprite(360, 240, 720, 480, GameAssets.dotSmall);	
		
		spriteBatch.drawSprite(360, 240 + 104, 608, 272, GameAssets.wideBanner);
		spriteBatch.drawSprite(360, 40, 720, 80, GameAssets.groundStrip);

		if (showingRatePrompt) {
			spriteBatch.drawSprite(360, 240, 648, 408, GameAssets.largePanel);
			
			SceneManager.drawRateTitle(spriteBatch, 240+128);
			SceneManager.drawRateMessage(spriteBatch, 289, 244, 199);
			
			spriteBatch.drawSprite(360-184, 240 - 124, 160, 72, GameAssets.slotCard);
			SceneManager.drawRateYesLabel(spriteBatch, 360 - 184, 240 - 122);
			spriteBatch.drawSprite(360, 240 - 124, 160, 72, GameAssets.slotCard);
			SceneManager.drawRateLaterLabel(spriteBatch, 360, 240 - 122);
			spriteBatch.drawSprite(360+184, 240 - 124, 160, 72, GameAssets.slotCard);
			SceneManager.drawRateNoLabel(spriteBatch, 360 + 184, 240 - 122);
		} else {		
			SceneManager.drawPlayLabel(spriteBatch, 180);
			SceneManager.drawMenuLabel(spriteBatch, 108);	
			spriteBatch.drawSprite(56, 56, 72, 72, GameState.soundOn ? GameAssets.soundOnIcon : GameAssets.soundOffIcon);
		}	
		
		
		
		// Drawn last inside the batch so the transition covers everything else.
		ScreenManager.drawTransition(glGame, 0);
		
		spriteBatch.endBatch();
			
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}
	
	@Override
	public void update(float deltaTime) {
		// Key events are read but not used here.
		game.getInput().getKeyEvents();
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		
		// Touch events were already taken above, so events that arrive during a transition are
		// dropped, not delayed.
		if (ScreenManager.update(deltaTime)) {
			return;
		}

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			camera.touchToWorld(touchPoint);
			
			if (event.type == TouchEvent.TOUCH_UP) { 
				if (showingRatePrompt) {
					if (Collisions.containsPoint(yesButton, touchPoint)) {
						// Yes opens the store page, stops future prompts and saves that choice.
						glGame.openStorePage();
						Analytics.trackEvent("RATE", "rate", "success", 1L);
						
						GameState.askToRate = false;
						
						showingRatePrompt = false;
						GameState.save(game.getFileIO());						
					} else if (Collisions.containsPoint(laterButton, touchPoint)) {
						// Later leaves askToRate as it is and saves nothing.
						Analytics.trackEvent("RATE", "rate", "later", 0L);

						showingRatePrompt = false;
					} else if (Collisions.containsPoint(noButton, touchPoint)) {
						Analytics.trackEvent("RATE", "rate", "no_thanks", 0L);

						GameState.askToRate = false;
						
						showingRatePrompt = false;
						GameState.save(game.getFileIO());
					}
				} else {
					if (Collisions.containsPoint(soundToggleButton, touchPoint)) {
						// Only the in-memory flag changes; GameState.save is not called here.
						GameState.soundOn = !GameState.soundOn;
						GameAssets.playSound(GameAssets.keyPressedSound);
						
					} else if (Collisions.containsPoint(playButton, touchPoint)) {					
						GameAssets.playSound(GameAssets.keyPressedSound);
						// Target 1 is play, and 2 below is shop; ShopScreen uses 0 to come back
						// here. Returning skips any later events in this batch.
						ScreenManager.begin(false, 1);
						return;
					} else if (Collisions.containsPoint(shopButton, touchPoint)) {
						GameAssets.playSound(GameAssets.keyPressedSound);
						ScreenManager.begin(false, 2);
						return;
					}		
				}
			}
			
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

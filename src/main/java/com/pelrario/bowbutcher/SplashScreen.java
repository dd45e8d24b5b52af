/*
 * Shows a full-screen splash image while the game's assets load, then opens RatePopUpScreen. The
 * first update only flips a flag, so present() draws the splash at least once before the second
 * update blocks on loadGameAssets. After more than one second of accumulated time it switches
 * screens. Input events are drained every frame and not used.
 */
package com.pelrario.bowbutcher;

import javax.microedition.khronos.opengles.GL10;

import com.pelrario.framework.Game;
import com.pelrario.framework.gl.Camera2D;
import com.pelrario.framework.gl.SpriteBatcher;
import com.pelrario.framework.impl.GLScreen;

public class SplashScreen extends GLScreen {

	boolean started = true;
	boolean fadingOut = false;

	/**
	 * A batcher of 5 sprites is enough, since present() draws a single sprite with it.
	 */
	SpriteBatcher logoSprites = new SpriteBatcher(this.glGraphics, 5);

	Camera2D camera = new Camera2D(this.glGraphics, 720, 480);
	float elapsed = 0;

	public SplashScreen(Game game) {
		super(game);
	}

	@Override
	public void resume() {

	}

	@Override
	public void update(float dt) {
		this.game.getInput().getTouchEvents();
		this.game.getInput().getKeyEvents();

		elapsed += dt;

		// elapsed counts from the first update, so the time spent loading counts toward the
		// one-second wait.
		if (started) {
			// let the splash be drawn once before loading
			started = false;
			fadingOut = true;
		} else if (fadingOut) {
			fadingOut = false;

			GameAssets.loadGameAssets(glGame);
		} else if (elapsed > 1) {
			// This is checked only after loading has run, because both flags are cleared by then.
			game.setScreen(new RatePopUpScreen(game));
		}
	}

	@Override
	public void dispose() {
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = this.glGraphics.getGL();
		// The screen is cleared each frame before the single 720x480 splash sprite is drawn, using
		// the splash texture, not the main atlas.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		this.camera.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// splashAtlas must be usable before loadGameAssets runs.
		this.logoSprites.beginBatch(GameAssets.splashAtlas);
		this.logoSprites.drawSprite(360, 240, 720, 480, GameAssets.splashRegion);
		this.logoSprites.endBatch();
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	@Override
	public void pause() {
	}
}

/*
 * Checks the in-stage pause menu's buttons, and that pausing the activity mid-stage opens that
 * menu and saves.
 */
package com.pelrario.bowbutcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {

	@Test
	public void pauseResumeChallengesSoundAndQuit() {
		GameDriver game = GameDriver.started();
		GameScreen stage = game.startLevel(0);
		game.tap(36, 36);
		assertEquals(GameScreen.PHASE_MENU, stage.phase);
		float spawnTimer = stage.level.spawnTimer;
		// The spawn timer must not move over half a second of frames, which shows that a paused
		// stage stops updating.
		game.waitSeconds(0.5f);
		assertEquals(spawnTimer, stage.level.spawnTimer, 0);

		game.tap(360, 345);
		assertEquals(GameScreen.PHASE_PLAYING, stage.phase);

		game.tap(36, 36);
		game.tap(360, 270);
		assertTrue(stage.tiersOpen);
		// While the challenge list is open this tap only closes it; the next tap on the same spot
		// toggles sound.
		game.tap(360, 195);
		assertFalse(stage.tiersOpen);
		assertTrue(GameState.soundOn);
		game.tap(360, 195);
		assertFalse(GameState.soundOn);

		game.tap(360, 120);
		game.waitSeconds(2);
		assertTrue(game.screen() instanceof RatePopUpScreen);
	}

	@Test
	public void anActivityPauseDuringPlaySavesAndOpensTheMenu() throws IOException {
		GameDriver game = GameDriver.started();
		GameScreen stage = game.startLevel(0);
		GameState.coins = 321;
		game.pauseAndResume();
		assertEquals(GameScreen.PHASE_MENU, stage.phase);
		assertEquals("321", game.savedLine(2));
	}
}

/*
 * Checks the main menu's buttons and the rate prompt: the prompt shows once enough games have
 * started and the bonus is large enough, and each answer is saved, logged or opens the store page.
 * reenterMenu passes through the shop so the menu is built again and checks its condition anew;
 * rateAnswers pauses the activity so the analytics hits reach the log.
 */
package com.pelrario.bowbutcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void soundTogglesAndPlayAndShopOpenTheirScreens() {
		GameDriver game = GameDriver.started();
		// 56,56 is the sound toggle; a second tap puts it back.
		game.tap(56, 56);
		assertFalse(GameState.soundOn);
		game.tap(56, 56);
		assertTrue(GameState.soundOn);

		game.tap(360, 194);
		game.waitSeconds(0.5f);
		assertTrue(game.screen() instanceof ShopScreen);

		game.tap(90, 420);
		game.waitSeconds(0.5f);
		game.tap(360, 94);
		game.waitSeconds(0.5f);
		assertTrue(game.screen() instanceof ShopScreen2);
	}

	@Test
	public void ratePromptShowsOnTheFourthGameAndYesOpensTheStorePage() throws IOException {
		GameDriver game = GameDriver.started();
		// A large bonus leaves the game count as the only condition.
		GameState.bonusCoins = 2000;
		for (int i = 0; i < 3; i++) {
			game.startLevel(0);
			game.quitStage();
			// Quitting a stage ends on the menu, which is a RatePopUpScreen.
			assertFalse(((RatePopUpScreen) game.screen()).showingRatePrompt);
		}
		game.startLevel(0);
		game.quitStage();
		assertTrue(((RatePopUpScreen) game.screen()).showingRatePrompt);

		game.tap(150, 116);
		assertFalse(((RatePopUpScreen) game.screen()).showingRatePrompt);
		Intent store = shadowOf(game.main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.pelrario.bowbutcher", store.getDataString());
		assertEquals("false", game.savedLine(8));
		assertTrue(rateAnswers(game).contains("label=success"));
	}

	@Test
	public void laterOnlyHidesThePromptAndNoSavesTheAnswer() throws IOException {
		GameDriver game = promptShown();
		game.tap(340, 116);
		assertFalse(((RatePopUpScreen) game.screen()).showingRatePrompt);
		assertTrue(GameState.askToRate);
		assertNull(shadowOf(game.main).getNextStartedActivity());
		assertTrue(rateAnswers(game).contains("label=later"));

		game = promptShown();
		game.tap(550, 116);
		assertFalse(((RatePopUpScreen) game.screen()).showingRatePrompt);
		assertEquals("false", game.savedLine(8));
		assertTrue(rateAnswers(game).contains("label=no_thanks"));
	}

	@Test
	public void promptWaitsForABigBonusAndShowsOnlyOnce() {
		GameDriver game = GameDriver.started();
		// Counts four games as started without playing them.
		game.main.gamesStarted = 4;
		reenterMenu(game);
		assertFalse(((RatePopUpScreen) game.screen()).showingRatePrompt);

		// At the default bonus of 50 no prompt showed; 1050 is enough.
		GameState.bonusCoins = 1050;
		reenterMenu(game);
		assertTrue(((RatePopUpScreen) game.screen()).showingRatePrompt);
		game.tap(340, 116);
		// Once answered, even with later, the rebuilt menu shows no prompt.
		reenterMenu(game);
		assertFalse(((RatePopUpScreen) game.screen()).showingRatePrompt);
	}

	private static GameDriver promptShown() {
		GameDriver game = GameDriver.started();
		GameState.bonusCoins = 2000;
		game.main.gamesStarted = 4;
		reenterMenu(game);
		assertTrue(((RatePopUpScreen) game.screen()).showingRatePrompt);
		return game;
	}

	/** Through the shop and back, so that a new main menu is built. */
	private static void reenterMenu(GameDriver game) {
		game.tap(360, 94);
		game.waitSeconds(0.5f);
		game.tap(90, 420);
		game.waitSeconds(0.5f);
	}

	/** The rate events, once the pause of the activity has dispatched them. */
	private static String rateAnswers(GameDriver game) {
		game.pauseAndResume();
		StringBuilder hits = new StringBuilder();
		// Only hits in the RATE category are joined, in log order, so a label check sees just the
		// prompt's answers.
		for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("GAv4")) {
			if (hit.msg.contains("category=RATE")) {
				hits.append(hit.msg);
			}
		}
		return hits.toString();
	}
}

/*
 * Checks the level select: picking a card, opening and closing its details, the back button's
 * steps, and that starting a level charges its cost only when the coins cover it.
 */
package com.pelrario.bowbutcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {

	private static ShopScreen levelSelect(GameDriver game) {
		game.tap(360, 194);
		game.waitSeconds(0.5f);
		return (ShopScreen) game.screen();
	}

	@Test
	public void aCardOpensItsLevelAndDetailsShowTheChallenges() {
		GameDriver game = GameDriver.started();
		ShopScreen select = levelSelect(game);
		// 4, one past the last level, is the state with no card picked; back returns to it before
		// leaving.
		assertEquals(4, select.level);

		// 491,102 is the card of level 3 in the grid that startLevel taps.
		game.tap(491, 102);
		assertEquals(3, select.level);
		game.tap(360, 118);
		assertTrue(select.detailsOpen);

		game.tap(90, 420);
		assertFalse(select.detailsOpen);
		game.tap(90, 420);
		assertEquals(4, select.level);
		game.tap(90, 420);
		game.waitSeconds(0.5f);
		assertTrue(game.screen() instanceof RatePopUpScreen);
	}

	@Test
	public void levelZeroIsFreeAndTheOthersTakeTheirCost() {
		GameDriver game = GameDriver.started();
		GameScreen stage = game.startLevel(0);
		assertTrue(stage.level instanceof StageOne);
		assertEquals(0, GameState.coins);
		game.quitStage();

		// Index 0 is unused because level 0 is checked above.
		Class<?>[] stages = { null, StageTwo2.class, StageTwo.class, StageThree.class };
		for (int level = 1; level < 4; level++) {
			GameState.coins = 250;
			stage = game.startLevel(level);
			assertEquals(stages[level], stage.level.getClass());
			assertEquals(level, stage.level.levelIndex);
			assertEquals(250 - ShopScreen.upgradeCosts[level], GameState.coins);
			game.waitSeconds(3);
			// Three seconds in, some bird has reached state 1, so the stage is running.
			assertTrue(stage.level.items.stream().anyMatch(bird -> bird.state == 1));
			game.quitStage();
		}
	}

	@Test
	public void tooFewCoinsStartNothing() {
		GameDriver game = GameDriver.started();
		ShopScreen select = levelSelect(game);
		GameState.coins = 99;
		// 229,102 is the card of level 2; with 99 coins the start button at 360,218 must do
		// nothing.
		game.tap(229, 102);
		game.tap(360, 218);
		game.waitSeconds(0.5f);
		assertTrue(game.screen() == select);
		assertEquals(99, GameState.coins);
	}
}

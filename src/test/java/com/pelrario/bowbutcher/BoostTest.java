/*
 * Checks that shop boosts change only the next stage started, while an owned upgrade keeps its
 * boost every stage; each test buys by taps from the menu, then starts level 0 and reads the stage
 * it gets.
 */
package com.pelrario.bowbutcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {

	/** Buys the shop items at these x on tab 0 or 1, then leaves the shop. */
	private static void buy(GameDriver game, int tab, float... itemX) {
		game.tap(360, 94);
		game.waitSeconds(0.5f);
		// Tabs sit 216 apart from x 144, so tab 0 is at 144 and tab 1 at 360.
		game.tap(144 + tab * 216, 316);
		for (float x : itemX) {
			game.tap(x, 168);
			game.tap(229, 64);
		}
		game.tap(90, 420);
		game.waitSeconds(0.5f);
	}

	@Test
	public void boostsApplyToTheNextStageOnly() {
		GameDriver game = GameDriver.started();
		GameState.coins = 2700;
		// The four tab-0 items cost 2700 together and level 0 is free, so coins must end at 0.
		buy(game, 0, 123, 281, 439, 597);
		assertEquals(0, GameState.coins);

		BowStage level = game.startLevel(0).level;
		assertTrue(level.aimGuide);
		assertEquals(15, level.arrowCount);
		assertEquals(20, GameDriver.slowBird(level).points);
		assertEquals(112.5f, GameDriver.slowBird(level).speed, 0);
		game.quitStage();

		level = game.startLevel(0).level;
		assertFalse(level.aimGuide);
		assertEquals(10, level.arrowCount);
		assertEquals(10, GameDriver.slowBird(level).points);
		assertEquals(225f, GameDriver.slowBird(level).speed, 0);
	}

	@Test
	public void anOwnedArrowUpgradeKeepsItsBoost() {
		GameDriver game = GameDriver.started();
		GameState.coins = 25000;
		// Item 439 on tab 1 costs 25000 and turns on both luckUpgrade and luckBoost.
		buy(game, 1, 439);

		for (int stage = 0; stage < 2; stage++) {
			BowStage level = game.startLevel(0).level;
			assertEquals(20, GameDriver.slowBird(level).points);
			assertEquals(225f, GameDriver.slowBird(level).speed, 0);
			game.quitStage();
		}
	}
}

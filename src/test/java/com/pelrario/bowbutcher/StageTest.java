/*
 * Plays level 0 through taps: a shot bird that lands on the platform pays its points, one that
 * falls in the water pays nothing, and spending every arrow leads to the results, the challenge
 * bonus, the analytics and the menu.
 */
package com.pelrario.bowbutcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageTest {

	/** A bird of the first kind, held still at x, y. */
	static Projectile birdAt(BowStage level, float x, float y) {
		Projectile bird = GameDriver.slowBird(level);
		bird.launch();
		bird.velocity.set(0, 0);
		bird.position.set(x, y);
		// Updates the bounds so hits are tested against the new spot.
		bird.updateBounds();
		return bird;
	}

	@Test
	public void aShotBirdThatFallsOnThePlatformPaysItsPoints() {
		GameDriver game = GameDriver.started();
		BowStage level = game.startLevel(0).level;
		Projectile bird = birdAt(level, 360, 300);

		// Pulling straight down from 360,200 shoots straight up at the bird above.
		game.drag(360, 200, 360, 120);
		assertEquals(9, level.arrowCount);
		// State 1 is the arrow in flight; the next one waits in state 0.
		assertEquals(1, level.arrows.get(0).state);
		assertEquals(0, level.arrows.get(1).state);

		game.waitSeconds(2);
		assertTrue(bird.state >= Projectile.STATE_FALLING);
		assertEquals(10, level.score);
		assertEquals(10, GameState.coins);
		assertEquals(1, level.hitCounts[0]);
		assertEquals(1, GameState.targetHits[0]);
	}

	@Test
	public void aBirdThatFallsInTheWaterPaysNothing() {
		GameDriver game = GameDriver.started();
		BowStage level = game.startLevel(0).level;
		Projectile bird = birdAt(level, 100, 300);

		// Pulling down and right shoots up and left, towards the bird at x 100.
		game.drag(360, 200, 438, 146);
		game.waitSeconds(3);
		assertEquals(Projectile.STATE_INACTIVE, bird.state);
		assertEquals(0, level.score);
		assertEquals(0, GameState.coins);
	}

	@Test
	public void spentArrowsLeadToResultsChallengesBonusAndTheMenu() {
		GameDriver game = GameDriver.started();
		// This game makes it 10, level 0's first play tier, so a bonus is logged.
		GameState.playCounts[0] = 9;
		GameScreen stage = game.startLevel(0);
		game.finishStage();
		assertEquals(GameScreen.PHASE_RESULTS, stage.phase);
		assertEquals(0, stage.cursor);
		assertTrue(GameDriver.logged("category=LEVEL1, action=completed, label=score, value="
				+ stage.level.score));
		assertTrue(GameDriver.logged("category=LEVEL1, action=completed, label=playingTime"));
		assertTrue(GameDriver.logged("category=LEVEL1, action=completed, label=bonus"));

		// Each tap at 360,240 moves the results cursor one step.
		game.tap(360, 240);
		assertEquals(1, stage.cursor);
		game.tap(360, 240);
		assertEquals(2, stage.cursor);
		// Up to 10 more taps, each followed by 2 s, until the menu shows.
		for (int taps = 0; taps < 10 && game.screen() == stage; taps++) {
			game.tap(360, 240);
			game.waitSeconds(2);
		}
		assertTrue(game.screen() instanceof RatePopUpScreen);
	}
}

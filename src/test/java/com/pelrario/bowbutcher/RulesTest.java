/*
 * Checks game rules without the screens: challenge tiers and their bonus, aiming and shooting in a
 * StageOne, birds leaving the screen or falling, and rectangle and angle geometry. Before each
 * test resetState puts back the static state, since most tests build no GameDriver.
 */
package com.pelrario.bowbutcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelrario.geometry.Collisions;
import com.pelrario.geometry.Rect;
import com.pelrario.geometry.Vector2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Before
	public void reset() {
		GameDriver.resetState();
	}

	@Test
	public void aChallengePaysTheBonusOnceThenTheNextTierIsActive() {
		GameState.playCounts[0] = 10;
		// 10 plays meets level 0's first play tier, which pays the 50 bonus into coins and leaves
		// 100 as the next bonus.
		assertTrue(GameState.claimPlayReward(0));
		assertEquals(50, GameState.coins);
		assertEquals(100, GameState.bonusCoins);
		// A tier pays once, because it is now marked awarded.
		assertFalse(GameState.claimPlayReward(0));

		GameState.refreshActiveTiers();
		assertSame(GameState.playTiers[0][1], GameState.activeTiers[0][1]);
		// The active play tier is now the second one, whose goal 10 plays do not meet.
		assertFalse(GameState.claimPlayReward(0));
	}

	@Test
	public void theLastTierIsACapThatNeverPays() {
		for (int i = 0; i < 5; i++) {
			GameState.scoreTiers[2][i].awarded = true;
		}
		// With all five score tiers of level 2 awarded, the active one is a 99999-point cap.
		GameState.refreshActiveTiers();
		assertEquals(99999, GameState.activeTiers[2][0].points);
		// Even a score past the cap pays nothing.
		assertFalse(GameState.claimScoreReward(2, 200000));
		assertEquals(0, GameState.coins);
	}

	private static BowStage stage() {
		BowStage stage = new StageOne();
		// A listener that does nothing lets the stage run with no screen.
		stage.listener = new BowStage.StageListener() {
			public void onDrag() {}
			public void onShoot() {}
			public void onHit() {}
			public void onLowerHit() {}
			public void onUpperHit() {}
			public void onEnd() {}
		};
		return stage;
	}

	@Test
	public void aReleaseWithoutAimingCancelsThePull() {
		BowStage stage = stage();
		stage.startAim(new Vector2(360, 200));
		// There is no updateAim between start and release, so no arrow leaves.
		stage.release(new Vector2(360, 120));
		assertEquals(BowPull.STATE_NONE, stage.shooter.state);
		assertEquals(10, stage.arrowCount);
		assertEquals(0, stage.arrows.get(0).state);
	}

	@Test
	public void onlyTheLastArrowLeavingTheScreenEndsTheStage() {
		BowStage stage = stage();
		for (int i = 0; i < 10; i++) {
			stage.startAim(new Vector2(360, 200));
			stage.updateAim(new Vector2(360, 120));
			stage.release(new Vector2(360, 120));
			// After the ninth shot, 100 frames of 0.016 s give 1.6 s; with an arrow still left,
			// the stage is not over.
			if (i == 8) {
				for (int frame = 0; frame < 100; frame++) {
					stage.update(0.016f);
				}
				assertEquals(0, stage.gameOver);
			}
		}
		// long enough for the last arrow to fall off the screen with a bird it hit
		for (int frame = 0; frame < 200; frame++) {
			stage.update(0.016f);
		}
		assertEquals(1, stage.gameOver);
	}

	@Test
	public void aBirdPastTheFarEdgeComesBackTheOtherWay() {
		BowStage stage = stage();
		Projectile bird = stage.items.get(0);
		int direction = bird.direction;
		bird.launch();
		// Puts the bird 76 plus half its width past the far edge, for example x = 796 + halfWidth
		// when it flies right.
		bird.position.x = direction == 1 ? 720 + 76 + bird.bounds.halfWidth : -76 - bird.bounds.halfWidth;
		bird.updateBounds();
		stage.update(0.001f);
		assertEquals(Projectile.STATE_INTACT, bird.state);
		assertEquals(-direction, bird.direction);
		// It comes back just outside the edge it passed: 720 + halfWidth going right, −halfWidth
		// going left.
		assertEquals(direction == 1 ? 720 + bird.bounds.halfWidth : -bird.bounds.halfWidth,
				bird.position.x, 0.01f);
	}

	@Test
	public void aBirdPutBackAfterFallingFallsAFullSecondAgain() {
		Projectile bird = new StageOne().items.get(0);
		for (int fall = 0; fall < 2; fall++) {
			bird.launch();
			bird.attach(new Arrow(360, 60));
			bird.impale();
			bird.update(0.5f);
			assertEquals(Projectile.STATE_FALLING, bird.state);
			// At 0.5 s it is still falling and by 1.1 s it has ended; the second round shows that
			// reset clears that time.
			bird.update(0.6f);
			assertEquals(Projectile.STATE_INACTIVE, bird.state);
			bird.reset();
		}
	}

	@Test
	public void edgesTouchButDoNotOverlap() {
		Rect a = new Rect(0, 0, 10, 10);
		// Rects that share only the edge at x 10 do not overlap, yet a point on an edge counts as
		// inside.
		assertFalse(Collisions.overlaps(a, new Rect(10, 0, 10, 10)));
		assertTrue(Collisions.overlaps(a, new Rect(9.9f, 9.9f, 10, 10)));
		assertTrue(Collisions.containsPoint(a, new Vector2(10, 10)));
		assertFalse(Collisions.containsPoint(a, new Vector2(10.1f, 5)));
		// Angles are in degrees, with straight down at 270 rather than −90.
		assertEquals(270, new Vector2(0, -1).getAngle(), 0.001f);
	}
}

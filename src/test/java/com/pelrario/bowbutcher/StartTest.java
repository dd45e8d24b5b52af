/*
 * Robolectric tests of start-up, driven by GameDriver stepping frames and simulated time: the
 * splash must load atlases, tiles and sounds before RatePopUpScreen appears, saved values must
 * survive shutdown and restart, a second GL surface must re-upload the atlases, and one
 * screen-view hit must be logged.
 */
package com.pelrario.bowbutcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelrario.framework.graphics.Texture;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashLoadsEverythingThenShowsTheMainMenu() {
		GameDriver game = new GameDriver();
		game.frame();
		assertTrue(game.screen() instanceof SplashScreen);
		// The first frame shows the splash before any GL surface has been created.
		assertFalse(game.main.surfaceCreated);

		game.waitSeconds(1.5f);
		assertTrue(game.screen() instanceof RatePopUpScreen);
		assertTrue(game.main.surfaceCreated);
		assertEquals(2048, GameAssets.mainAtlas.width);
		assertEquals(800, GameAssets.splashAtlas.width);
		assertTrue(GameAssets.gridTiles[4][71] != null && GameAssets.waterSplashSound != null);
	}

	@Test
	public void savedStateComesBackAfterARestart() {
		GameDriver game = GameDriver.started();
		GameState.coins = 1234;
		GameState.rangeLevel = 3;
		GameState.soundOn = false;
		Upgrades.luckUpgrade.enabled = true;
		GameState.targetHits[2] = 17;
		GameState.comboTiers[1][0].awarded = true;
		// Takes the game through its full shutdown; the values set above are read back only after
		// resetState and a fresh start.
		game.controller.pause().stop().destroy();

		GameDriver.resetState();
		// Cleared so that the ownsLuckUpgrade check below can pass only through what the restart
		// restores.
		Upgrades.luckUpgrade.enabled = false;
		GameDriver.started();
		assertEquals(1234, GameState.coins);
		assertEquals(3, GameState.rangeLevel);
		assertFalse(GameState.soundOn);
		assertTrue(GameState.ownsLuckUpgrade);
		assertEquals(17, GameState.targetHits[2]);
		assertTrue(GameState.comboTiers[1][0].awarded);
		// Same object, not an equal copy: the restored active tiers must point into comboTiers.
		assertSame(GameState.comboTiers[1][1], GameState.activeTiers[1][3]);
	}

	@Test
	public void aSecondSurfaceReloadsTheAtlasesOnly() {
		GameDriver game = GameDriver.started();
		Texture main = GameAssets.mainAtlas;
		int mainId = main.textureId;
		int splashId = GameAssets.splashAtlas.textureId;

		// Simulates the GL surface being created a second time, with no EGL config.
		game.main.onSurfaceCreated(game.gl, null);
		game.frame();
		assertSame(main, GameAssets.mainAtlas);
		// GL10StandIn gives each glGenTextures call fresh names, so a changed id on the same
		// Texture shows the atlas was uploaded again.
		assertNotEquals(mainId, main.textureId);
		assertNotEquals(splashId, GameAssets.splashAtlas.textureId);
		assertTrue(game.screen() instanceof RatePopUpScreen);
	}

	@Test
	public void analyticsKeepTheSplashHitUntilTheMenuDispatchesIt() {
		GameDriver game = new GameDriver();
		assertTrue(ShadowLog.getLogsForTag("GAv4").isEmpty());

		game.waitSeconds(1.5f);
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("GAv4");
		assertEquals(1, hits.size());
		assertTrue(hits.get(0).msg.contains("newSession=true"));
		assertTrue(hits.get(0).msg.contains("screen=SplashScreen"));
	}
}

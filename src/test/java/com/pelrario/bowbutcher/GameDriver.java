package com.pelrario.bowbutcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelrario.framework.Screen;
import com.pelrario.framework.impl.GLGame;
import com.pelrario.stubs.GL10StandIn;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the host's part for the game under Robolectric: Android's activity lifecycle, the GL
 * thread (with the GL10 stand-in, about 60 frames a second of the looper's clock) and the
 * touchscreen, in the game's 720x480 world units.
 */
class GameDriver {
	static final float FRAME = 1 / 60f;

	final GL10 gl = GL10StandIn.create();
	final ActivityController<Main> controller;
	final Main main;
	final View view;

	GameDriver() {
		resetState();
		// Robolectric's MediaPlayer must be told what the media is. An hour long, the looping
		// ambience never reaches its end here: each time a stopped looping track starts again,
		// that player adds to the events it runs at the end, until frames crawl.
		ShadowMediaPlayer.setMediaInfoProvider(
				dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		view = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		main.onSurfaceCreated(gl, null);
		main.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
	}

	/** Starts the game and waits until the main menu shows. */
	static GameDriver started() {
		GameDriver game = new GameDriver();
		game.waitSeconds(1.5f);
		Upgrades.sightBoost.enabled = false;
		Upgrades.arrowsBoost.enabled = false;
		Upgrades.luckBoost.enabled = false;
		Upgrades.clockBoost.enabled = false;
		Upgrades.luckUpgrade.enabled = false;
		Upgrades.clockUpgrade.enabled = false;
		return game;
	}

	/**
	 * Puts back the static game state that outlives a test. The shop's entries are put back once
	 * the assets they take their images from are loaded (see started).
	 */
	static void resetState() {
		GameState.soundOn = true;
		GameState.coins = 0;
		GameState.bonusCoins = 50;
		GameState.arrowsPerGame = 10;
		GameState.range = 450;
		GameState.rangeLevel = 0;
		GameState.arrowLevel = 0;
		GameState.askToRate = true;
		GameState.ownsSightBoost = false;
		GameState.ownsArrowsBoost = false;
		GameState.ownsLuckBoost = false;
		GameState.ownsClockBoost = false;
		GameState.ownsLuckUpgrade = false;
		GameState.ownsClockUpgrade = false;
		GameState.spareTokens = 0;
		GameState.rewardDay = -1;
		GameState.rewardExpired = false;
		for (int i = 0; i < 4; i++) {
			GameState.playCounts[i] = 0;
			GameState.targetHits[i] = 0;
			GameState.heavyHits[i] = 0;
			for (Bonus[][] tiers : new Bonus[][][] { GameState.scoreTiers, GameState.playTiers,
					GameState.hitTiers, GameState.comboTiers, GameState.heavyTiers }) {
				for (Bonus bonus : tiers[i]) {
					bonus.awarded = false;
				}
			}
		}
		GameState.refreshActiveTiers();
		ScreenManager.subScreen = 0;
		// hits an earlier test kept but never dispatched
		if (Analytics.analytics != null) {
			Analytics.dispatch();
			ShadowLog.clear();
		}
	}

	void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		main.onDrawFrame(gl);
	}

	void waitSeconds(float seconds) {
		for (int i = 0; i < seconds / FRAME; i++) {
			frame();
		}
	}

	void touch(int action, float x, float y) {
		float px = x / 720 * view.getWidth();
		float py = (1 - y / 480) * view.getHeight();
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, px, py, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	void pauseAndResume() {
		controller.pause();
		controller.resume();
		frame();
	}

	/** From the main menu: opens the level select, picks the level's card and starts it. */
	GameScreen startLevel(int level) {
		tap(360, 194);
		waitSeconds(0.5f);
		tap(level % 2 == 0 ? 229 : 491, level < 2 ? 296 : 102);
		tap(360, 218);
		waitSeconds(0.5f);
		return (GameScreen) screen();
	}

	/** In a stage: pauses, then leaves for the main menu, past any interstitial. */
	void quitStage() {
		tap(36, 36);
		tap(360, 120);
		waitSeconds(2);
	}

	/**
	 * Shoots every arrow straight up, then waits until the results show, at most 10 seconds: an
	 * arrow with a bird on it takes longer to come down.
	 */
	void finishStage() {
		GameScreen stage = (GameScreen) screen();
		while (stage.level.arrowCount > 0) {
			drag(360, 200, 360, 120);
		}
		for (int i = 0; i < 10 / FRAME && stage.phase != GameScreen.PHASE_RESULTS; i++) {
			frame();
		}
	}

	/** Line n (1-based) of the saved state. */
	String savedLine(int n) throws IOException {
		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(main.openFileInput(".bowButcher")))) {
			for (int i = 1; i < n; i++) {
				in.readLine();
			}
			return in.readLine();
		}
	}

	/** The first bird of the first kind in the stage. */
	static Projectile slowBird(BowStage level) {
		return level.items.stream().filter(item -> item.kind == 0).findFirst().get();
	}

	/** Whether the analytics log holds a hit with this text. */
	static boolean logged(String text) {
		return ShadowLog.getLogsForTag("GAv4").stream().anyMatch(hit -> hit.msg.contains(text));
	}

	Screen screen() {
		try {
			Field screen = GLGame.class.getDeclaredField("screen");
			screen.setAccessible(true);
			return (Screen) screen.get(main);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}

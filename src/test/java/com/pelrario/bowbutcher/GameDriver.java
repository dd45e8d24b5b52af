package com.pelrario.bowbutcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelrario.framework.Screen;
import com.pelrario.framework.impl.FileStore;
import com.pelrario.stubs.GL10StandIn;

import java.lang.reflect.Field;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
	long touchTime;

	GameDriver() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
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
		return game;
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
		MotionEvent event = MotionEvent.obtain(touchTime, touchTime, action, px, py, 0);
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

	Screen screen() {
		try {
			Field screen = FileStore.class.getDeclaredField("screen");
			screen.setAccessible(true);
			return (Screen) screen.get(main);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}

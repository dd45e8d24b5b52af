/*
 * Checks framework pieces under Robolectric: touches are read once and mapped from view pixels to
 * the 720x480 world, animations loop or stop, and a hitbox's edges follow its centre.
 */
package com.pelrario.bowbutcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.pelrario.framework.Hitbox;
import com.pelrario.framework.gl.Camera2D;
import com.pelrario.framework.graphics.Animation;
import com.pelrario.framework.graphics.TextureRegion;
import com.pelrario.framework.input.TouchEvent;
import com.pelrario.geometry.Vector2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

	@Test
	public void touchesComeOnceInViewPixelsAndTurnIntoWorldUnits() {
		GameDriver game = new GameDriver();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int action : actions) {
			long time = SystemClock.uptimeMillis();
			// A y equal to the view's height is the bottom edge in pixels, so this touch lands on
			// the world origin.
			game.view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 0, game.view.getHeight(), 0));
		}
		List<TouchEvent> touches = game.main.getInput().getTouchEvents();
		assertEquals(3, touches.size());
		assertEquals(TouchEvent.TOUCH_DOWN, touches.get(0).type);
		assertEquals(TouchEvent.TOUCH_DRAGGED, touches.get(1).type);
		assertEquals(TouchEvent.TOUCH_UP, touches.get(2).type);
		// A second read is empty, because each event is handed out once.
		assertTrue(game.main.getInput().getTouchEvents().isEmpty());

		Camera2D camera = new Camera2D(game.main.getGLGraphics(), 720, 480);
		Vector2 corner = new Vector2(touches.get(2).x, touches.get(2).y);
		camera.touchToWorld(corner);
		assertEquals(0, corner.x, 0.01f);
		assertEquals(0, corner.y, 0.01f);
		// The camera flips y, so the view's middle pixel maps to 360,240, the middle of the world.
		Vector2 centre = new Vector2(game.view.getWidth() / 2f, game.view.getHeight() / 2f);
		camera.touchToWorld(centre);
		assertEquals(360, centre.x, 0.01f);
		assertEquals(240, centre.y, 0.01f);
	}

	@Test
	public void animationsLoopOrStopOnTheirLastFrame() {
		// Started only so that the game's assets, and with them the arrow frames, are loaded.
		GameDriver.started();
		TextureRegion[] frames = GameAssets.arrowFrames;
		Animation animation = new Animation(0.2f, frames);
		// At 0.2 s a frame, 0.3 s is frame 1 and 0.5 s is frame 2, which mode 0 wraps back to
		// frame 0 and mode 1 holds at frame 1, the last.
		assertSame(frames[1], animation.getKeyFrame(0.3f, 0));
		assertSame(frames[0], animation.getKeyFrame(0.5f, 0));
		assertSame(frames[1], animation.getKeyFrame(0.5f, 1));
	}

	@Test
	public void boundsFollowThePosition() {
		Hitbox box = new Hitbox(100, 50, 20, 10);
		// Position is the centre: the lower-left corner is 100 − 20/2 = 90 across and 50 − 10/2 =
		// 45 up.
		assertEquals(90, box.bounds.position.x, 0);
		assertEquals(45, box.bottom, 0);
		box.position.set(200, 100);
		// updateBounds recomputes the edges from the new centre: 200 ± 10 across and 100 ± 5 up.
		box.updateBounds();
		assertEquals(190, box.left, 0);
		assertEquals(210, box.right, 0);
		assertEquals(105, box.top, 0);
		assertEquals(95, box.bounds.position.y, 0);
	}
}

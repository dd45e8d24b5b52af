package com.pelrario.bowbutcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game under Robolectric, which plays Android's part, and follows the steps
 * of -Dsteps, separated by ';': "wait S" (S seconds of frames), "tap X Y", "drag X1 Y1 X2 Y2",
 * "back" (the back key) and "pause" (pause and resume the activity), X and Y in the game's
 * 720x480 world units. After each step it prints the screen that shows and the coins.
 * <p>
 * mvn test -Dtest=Play -Dsteps="wait 2; tap 360 194"
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		GameDriver game = new GameDriver();
		for (String step : System.getProperty("steps", "wait 2").split(";")) {
			String[] words = step.trim().split("\\s+");
			float[] n = new float[words.length];
			for (int i = 1; i < words.length; i++) {
				n[i] = Float.parseFloat(words[i]);
			}
			switch (words[0]) {
			case "wait":
				game.waitSeconds(n[1]);
				break;
			case "tap":
				game.tap(n[1], n[2]);
				break;
			case "drag":
				game.drag(n[1], n[2], n[3], n[4]);
				break;
			case "back":
				game.back();
				break;
			case "pause":
				game.pauseAndResume();
				break;
			default:
				throw new IllegalArgumentException("Unknown step: " + step);
			}
			System.out.println(step.trim() + " -> " + game.screen().getClass().getSimpleName()
					+ ", coins " + GameState.coins);
		}
	}
}

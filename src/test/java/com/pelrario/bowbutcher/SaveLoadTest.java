/*
 * Checks loading the save file: a file that ends early keeps the values read so far, and a stored
 * reward day of today survives a load while the next day's number loads as expired.
 */
package com.pelrario.bowbutcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {

	@Test
	public void aShortFileEndsTheLoadAndKeepsWhatWasRead() throws IOException {
		GameDriver game = new GameDriver();
		// Two lines only: sound, then coins.
		try (OutputStream out = game.main.writeFile(".bowButcher")) {
			out.write("false\n777\n".getBytes());
		}
		GameState.load(game.main);
		assertFalse(GameState.soundOn);
		assertEquals(777, GameState.coins);
		// The file ended before bonusCoins, which keeps resetState's 50.
		assertEquals(50, GameState.bonusCoins);
	}

	@Test
	public void aRewardDayLastsTwoDays() {
		GameDriver game = GameDriver.started();
		int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		GameState.rewardDay = today;
		GameState.save(game.main);
		GameState.load(game.main);
		assertEquals(today, GameState.rewardDay);
		assertFalse(GameState.rewardExpired);

		// A stored day one past today's day of the month is reset to −1 and marked expired.
		GameState.rewardDay = today + 1;
		GameState.save(game.main);
		GameState.load(game.main);
		assertEquals(-1, GameState.rewardDay);
		assertTrue(GameState.rewardExpired);
	}
}

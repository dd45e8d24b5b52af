/*
 * Checks SceneManager's text drawing by reading the drawn glyphs back as text: labels centred and
 * scaled, challenge rows, shop descriptions and the sound label. TextReader stands in for the
 * batcher and records each sprite's x and size, and each test starts the game first so the glyph
 * tiles are loaded.
 */
package com.pelrario.bowbutcher;

import static org.junit.Assert.assertEquals;

import com.pelrario.framework.gl.SpriteBatcher;
import com.pelrario.framework.graphics.TextureRegion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneManagerTest {

	/** Reads back the glyphs drawn into it as text, and where it starts and ends. */
	static class TextReader extends SpriteBatcher {
		final StringBuilder text = new StringBuilder();
		final List<Float> xs = new ArrayList<Float>();
		float size;

		TextReader(GameDriver game) {
			super(game.main.getGLGraphics(), 100);
		}

		@Override
		public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
			// Each region is looked up in every block of glyph tiles; its index in its block is
			// its place in GLYPHS.
			for (TextureRegion[] block : GameAssets.gridTiles) {
				int glyph = Arrays.asList(block).indexOf(region);
				if (glyph >= 0) {
					text.append(SceneManager.GLYPHS.charAt(glyph));
				}
			}
			// Every sprite's x is kept, whether it is a glyph or not.
			xs.add(x);
			size = width;
		}

		float centre() {
			// A drawn x is the sprite's centre, so the mean of the first and last is the middle of
			// the text.
			return (xs.get(0) + xs.get(xs.size() - 1)) / 2;
		}
	}

	GameDriver game;

	@Before
	public void start() {
		game = GameDriver.started();
	}

	@Test
	public void labelsAreCentredAndScaled() {
		TextReader batch = new TextReader(game);
		SceneManager.drawPlayLabel(batch, 180);
		assertEquals("Play", batch.text.toString());
		assertEquals(360, batch.centre(), 0.01f);
		// The play label's glyphs are 32 wide, scaled by 1.2.
		assertEquals(32 * 1.2f, batch.size, 0.01f);

		batch = new TextReader(game);
		SceneManager.drawCancelLabel(batch, 450, 64);
		assertEquals("Cancel", batch.text.toString());
		assertEquals(450, batch.centre(), 0.01f);
	}

	@Test
	public void challengeRowsStartAtTheirXAndShowTheCountWhereThereIsOne() {
		TextReader batch = new TextReader(game);
		SceneManager.drawStatText(batch, 168, 100, 1, "30", "4");
		assertEquals("Play 30 games - 4 played", batch.text.toString());
		// Glyphs 20 wide at scale 0.55 put the first centre half a glyph, 5.5, right of 168.
		assertEquals(168 + 20 * 0.55f / 2, batch.xs.get(0), 0.01f);

		batch = new TextReader(game);
		// Kind 0 with an empty count shows no count part.
		SceneManager.drawStatText(batch, 168, 100, 0, "50", "");
		assertEquals("Score 50 points", batch.text.toString());
	}

	@Test
	public void everyShopSlotHasADescription() {
		String[] texts = new String[8];
		for (int slot = 0; slot < 8; slot++) {
			TextReader batch = new TextReader(game);
			SceneManager.drawItemDescription(batch, 450, 236, 200, slot);
			texts[slot] = batch.text.toString();
		}
		assertEquals("Aim guide:see where you shoot", texts[0]);
		assertEquals("More arrows:two more every game", texts[5]);
		// Slots 6 and 7 show the same texts as slots 2 and 3.
		assertEquals(texts[2], texts[6]);
		assertEquals(texts[3], texts[7]);
	}

	@Test
	public void theSoundLabelFollowsTheSetting() {
		TextReader batch = new TextReader(game);
		SceneManager.drawSoundLabel(batch, 195);
		GameState.soundOn = false;
		// The same batch is used twice, so both labels run together.
		SceneManager.drawSoundLabel(batch, 195);
		assertEquals("Sound: onSound: off", batch.text.toString());
	}
}

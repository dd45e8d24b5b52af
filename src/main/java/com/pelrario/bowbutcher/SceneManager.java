package com.pelrario.bowbutcher;

import com.pelrario.framework.gl.SpriteBatcher;

/**
 * Draws the texts of StringResources into the caller's batch, glyph by glyph from
 * GameAssets.gridTiles, each text at its own scale. A text is centred on x 360 where the caller
 * gives only y, and on the x it gives otherwise; challenge rows start at their x.
 */
public class SceneManager {
	/** The characters of every glyph block, in cell order */
	static final String GLYPHS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 .,!?'-:+/";

	// glyph blocks, one for each kind of text
	static final int BUTTON = 0;
	static final int TITLE = 1;
	static final int TEXT = 2;
	static final int DONE = 3;
	static final int VALUE = 4;

	/** At scale 1 a glyph is drawn 32 units square, and the next starts 20 units on. */
	static final float GLYPH_SIZE = 32;
	static final float GLYPH_ADVANCE = 20;

	static StringResources resources;

	public static void setResources(StringResources resources) {
		SceneManager.resources = resources;
	}

	/**
	 * Draws text centred on x. Characters that have no glyph are left out, and their place stays
	 * empty.
	 */
	private static void drawText(SpriteBatcher batch, int block, String text, float scale,
			float x, float y) {
		float advance = GLYPH_ADVANCE * scale;
		x -= text.length() * advance / 2;
		for (int i = 0; i < text.length(); i++) {
			int glyph = GLYPHS.indexOf(text.charAt(i));
			if (glyph >= 0) {
				batch.drawSprite(x + advance / 2, y, GLYPH_SIZE * scale, GLYPH_SIZE * scale,
						GameAssets.gridTiles[block][glyph]);
			}
			x += advance;
		}
	}

	// main menu and rate popup

	public static void drawPlayLabel(SpriteBatcher batch, float y) {
		drawText(batch, BUTTON, resources.playLabel, resources.menuButtonsScale, 360, y);
	}

	public static void drawMenuLabel(SpriteBatcher batch, float y) {
		drawText(batch, BUTTON, resources.shopLabel, resources.menuButtonsScale, 360, y);
	}

	public static void drawRateTitle(SpriteBatcher batch, float y) {
		drawText(batch, TITLE, resources.rateTitle, resources.menuRateTitleScale, 360, y);
	}

	public static void drawRateMessage(SpriteBatcher batch, float y1, float y2, float y3) {
		drawText(batch, TEXT, resources.ratingTexts[0], resources.menuRateTextScale, 360, y1);
		drawText(batch, TEXT, resources.ratingTexts[1], resources.menuRateTextScale, 360, y2);
		drawText(batch, TEXT, resources.ratingTexts[2], resources.menuRateTextScale, 360, y3);
	}

	public static void drawRateYesLabel(SpriteBatcher batch, float x, float y) {
		drawText(batch, BUTTON, resources.rateButtonLabel, resources.menuRateButtonsScale, x, y);
	}

	public static void drawRateLaterLabel(SpriteBatcher batch, float x, float y) {
		drawText(batch, BUTTON, resources.laterLabel, resources.menuRateButtonsScale, x, y);
	}

	public static void drawRateNoLabel(SpriteBatcher batch, float x, float y) {
		drawText(batch, BUTTON, resources.noLabel, resources.menuRateButtonsScale, x, y);
	}

	// level select

	public static void drawShopTitle(SpriteBatcher batch, float y) {
		drawText(batch, TITLE, resources.shopTitle, resources.shopTitleScale, 360, y);
	}

	public static void drawLevelHeader(SpriteBatcher batch, float y, int level) {
		drawText(batch, TITLE, resources.achievementTitles[0] + " " + (level + 1) + " "
				+ resources.achievementTitles[1], resources.selectAchievementsTitleScale, 360, y);
	}

	public static void drawLevelPortrait(SpriteBatcher batch, float y, int level) {
		drawText(batch, TITLE, resources.levelTitle + " " + (level + 1),
				resources.selectLevelTitleScale, 360, y);
	}

	public static void drawFreeLabel(SpriteBatcher batch, float y) {
		drawText(batch, BUTTON, resources.selectPlay, resources.selectPlayScale, 360, y);
	}

	public static void drawCostLabel(SpriteBatcher batch, float y, int cost) {
		drawText(batch, BUTTON, resources.payLabels[0] + " " + cost + " "
				+ resources.payLabels[1], resources.selectPayScale, 360, y);
	}

	public static void drawDetailsLabel(SpriteBatcher batch, float y) {
		drawText(batch, BUTTON, resources.selectAchievements,
				resources.selectAchievementsScale, 360, y);
	}

	/**
	 * A challenge row starting at x: the row's texts around the target value, then the player's
	 * count where there is one.
	 */
	public static void drawStatText(SpriteBatcher batch, float x, float y, int row, String value,
			String count) {
		String[] texts = resources.challengeTexts[row];
		String text = texts[0] + " " + value + " " + texts[1];
		if (!count.isEmpty()) {
			text += " " + texts[2] + " " + count + " " + texts[3];
		}
		drawText(batch, TEXT, text, resources.challengesScale,
				x + text.length() * GLYPH_ADVANCE * resources.challengesScale / 2, y);
	}

	public static void drawEmptyStatRow(SpriteBatcher batch, float y) {
		drawText(batch, DONE, resources.challengeCompleteText,
				resources.challengeCompletedScale, 360, y);
	}

	// shop

	public static void drawPopupTitle(SpriteBatcher batch, float titleY, float subtitleY, int tab) {
		drawText(batch, TITLE, resources.shopPopupTitles[tab][0],
				resources.shopPopupTitleScale, 360, titleY);
		drawText(batch, TEXT, resources.shopPopupTitles[tab][1],
				resources.shopPopupSubtitleScale, 360, subtitleY);
	}

	/**
	 * Slots 0-5 have their own description. Slots 6 and 7 are the lasting forms of the boosts in
	 * slots 2 and 3, and share theirs.
	 */
	public static void drawItemDescription(SpriteBatcher batch, float x, float y1, float y2,
			int slot) {
		String[] lines = resources.shopItemDescs[slot < 6 ? slot : slot - 4];
		drawText(batch, TEXT, lines[0], resources.shopItemDescScale, x, y1);
		drawText(batch, TEXT, lines[1], resources.shopItemDescScale, x, y2);
	}

	public static void drawInfoText(SpriteBatcher batch, float y1, float y2) {
		drawText(batch, TEXT, resources.shopShareDesc, resources.shopShareDescScale, 360, y1);
		drawText(batch, VALUE, resources.shopShareEarn, resources.shopSharePopupEarnScale,
				360, y2);
	}

	public static void drawBowLevel(SpriteBatcher batch, float x, float y) {
		drawText(batch, VALUE, resources.shopBowLevel + " " + GameState.rangeLevel,
				resources.shopBowLevelScale, x, y);
	}

	public static void drawBuyLabel(SpriteBatcher batch, float x, float y) {
		drawText(batch, BUTTON, resources.shopBuy, resources.shopButtonsScale, x, y);
	}

	public static void drawCancelLabel(SpriteBatcher batch, float x, float y) {
		drawText(batch, BUTTON, resources.shopCancel, resources.shopButtonsScale, x, y);
	}

	public static void drawOkLabel(SpriteBatcher batch, float x, float y) {
		drawText(batch, BUTTON, resources.shopShare, resources.shopButtonsScale, x, y);
	}

	// game: pause menu and results

	public static void drawResumeLabel(SpriteBatcher batch, float y) {
		drawText(batch, BUTTON, resources.pausedResume, resources.gamePausedButtonsScale, 360,
				y);
	}

	public static void drawTiersLabel(SpriteBatcher batch, float y) {
		drawText(batch, BUTTON, resources.pausedAchievements,
				resources.gamePausedButtonsScale, 360, y);
	}

	public static void drawSoundLabel(SpriteBatcher batch, float y) {
		drawText(batch, BUTTON,
				GameState.soundOn ? resources.pausedSoundOn : resources.pausedSoundOff,
				resources.gamePausedButtonsScale, 360, y);
	}

	public static void drawQuitLabel(SpriteBatcher batch, float y) {
		drawText(batch, BUTTON, resources.pausedMainMenu, resources.gamePausedButtonsScale,
				360, y);
	}

	public static void drawResultsTitle(SpriteBatcher batch, float y) {
		drawText(batch, TITLE, resources.gameScore, resources.gameScoreScale, 360, y);
	}

	/**
	 * Centred on the column of the kind labels above it (x 321), left of the total.
	 */
	public static void drawScoreLabel(SpriteBatcher batch, float y) {
		drawText(batch, VALUE, resources.gameTotal, resources.gameTotalScale, 321, y);
	}

	public static void drawTiersTitle(SpriteBatcher batch, float y) {
		drawText(batch, TITLE, resources.gameAchievements, resources.gameAchievementsScale,
				360, y);
	}

	public static void drawBonusTitle(SpriteBatcher batch, float y) {
		drawText(batch, TITLE, resources.gameBonus, resources.gameBonusScale, 360, y);
	}
}

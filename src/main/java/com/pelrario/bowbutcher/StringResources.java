/*
 * Reads the game's localized strings and text-scale factors from the Android resources once, in
 * the constructor, and keeps them in fields for the menus, rate popup, challenges, shop, level
 * select, game, pause and result screens. Single labels come from getString, and grouped texts
 * from getStringArray. Each scale is an integer resource divided by 100. Nothing is reloaded
 * afterwards, so a locale change needs a new instance.
 */
package com.pelrario.bowbutcher;

import com.pelrario.framework.impl.GLGame;

public class StringResources {
	// localized strings
	// main menu
	public final String playLabel;
	public final String shopLabel;

	// rate popup
	public final String rateTitle;
	/**
	 * The three-slot array is only a starting value. The constructor replaces it with the resource
	 * array, whose length is whatever the resource defines.
	 */
	public String[] ratingTexts = new String[3];
	public final String rateButtonLabel;
	public final String laterLabel;
	public final String noLabel;

	// challenges
	public String[][] challengeTexts = new String[5][4];
	public final String challengeCompleteText;

	// shop
	public String[][] shopPopupTitles = new String[3][2];
	/**
	 * Six rows, filled from shopItemDesc0 to shopItemDesc5 in that order. Each row's length comes
	 * from its resource.
	 */
	public String[][] shopItemDescs = new String[6][2];
	public final String shopShareDesc;
	public final String shopShareEarn;
	public final String shopTitle;
	public final String shopBuy;
	public final String shopCancel;
	public final String shopShare;
	public final String shopBowLevel;
	public final String shopInvite;

	// select menu
	public final String selectTitle;
	/**
	 * Replaced in the constructor, as with ratingTexts; the two-slot size is not enforced.
	 */
	public String[] achievementTitles = new String[2];
	public final String levelTitle;
	public final String selectPlay;
	public String[] payLabels = new String[2];
	public final String selectAchievements;

	// game
	public final String gameScore;
	public final String gameTotal;
	public final String gameAchievements;

	// pause
	public final String pausedResume;
	public final String pausedAchievements;
	public final String pausedSoundOn;
	public final String pausedSoundOff;
	public final String pausedMainMenu;

	// result
	public final String gameBonus;

	// game used to look up the resources
	GLGame game;

	// text scaling modifiers
	public final float menuButtonsScale;
	/**
	 * Each scale is a fraction of 100 read from an integer resource, so 100 leaves text at its
	 * normal size and 85 shrinks it to 0.85.
	 */
	public final float menuRateTitleScale;
	public final float menuRateTextScale;
	public final float menuRateButtonsScale;
	public final float challengesScale;
	public final float challengeCompletedScale;
	public final float shopPopupTitleScale;
	public final float shopPopupSubtitleScale;
	public final float shopItemDescScale;
	public final float shopShareDescScale;
	public final float shopSharePopupEarnScale;
	public final float shopShareEarnScale;
	public final float shopTitleScale;
	public final float shopButtonsScale;
	public final float shopBowLevelScale;
	public final float shopInviteScale;
	public final float selectTitleScale;
	public final float selectAchievementsTitleScale;
	public final float selectLevelTitleScale;
	public final float selectPlayScale;
	public final float selectPayScale;
	public final float selectAchievementsScale;
	public final float gameScoreScale;
	public final float gameTotalScale;
	public final float gameAchievementsScale;
	public final float gamePausedButtonsScale;
	public final float gameBonusScale;

	/**
	 * Every final field here must be assigned exactly once in this constructor. A new final label
	 * or scale needs its own assignment here, or the class will not compile.
	 */
	public StringResources(GLGame game) {
		// localized
		this.game = game;
		// Resources are looked up through the GLGame passed in. The game field is kept but, in
		// this class, used only by the constructor.
		this.playLabel = this.game.getResources().getString(R.string.menuPlay);
		this.shopLabel = this.game.getResources().getString(R.string.menuShop);
		this.rateTitle = this.game.getResources().getString(
				R.string.menuRateTitle);
		// The rate popup texts keep the order of the menuRateText resource array.
		this.ratingTexts = this.game.getResources().getStringArray(
				R.array.menuRateText);
		this.rateButtonLabel = this.game.getResources().getString(
				R.string.menuButtonRate);
		this.laterLabel = this.game.getResources().getString(
				R.string.menuButtonLater);
		this.noLabel = this.game.getResources().getString(R.string.menuButtonNo);
		// Challenge rows are filled one by one, so a sixth challenge needs both a larger outer
		// array and another assignment.
		this.challengeTexts[0] = this.game.getResources().getStringArray(
				R.array.challenge0);
		this.challengeTexts[1] = this.game.getResources().getStringArray(
				R.array.challenge1);
		this.challengeTexts[2] = this.game.getResources().getStringArray(
				R.array.challenge2);
		this.challengeTexts[3] = this.game.getResources().getStringArray(
				R.array.challenge3);
		this.challengeTexts[4] = this.game.getResources().getStringArray(
				R.array.challenge4);
		this.challengeCompleteText = this.game.getResources().getString(
				R.string.challengeComplete);
		// Popup title rows 0 to 2 come from shopPopupTitle0 to shopPopupTitle2, one row per
		// resource.
		this.shopPopupTitles[0] = this.game.getResources().getStringArray(
				R.array.shopPopupTitle0);
		this.shopPopupTitles[1] = this.game.getResources().getStringArray(
				R.array.shopPopupTitle1);
		this.shopPopupTitles[2] = this.game.getResources().getStringArray(
				R.array.shopPopupTitle2);
		this.shopItemDescs[0] = this.game.getResources().getStringArray(
				R.array.shopItemDesc0);
		this.shopItemDescs[1] = this.game.getResources().getStringArray(
				R.array.shopItemDesc1);
		this.shopItemDescs[2] = this.game.getResources().getStringArray(
				R.array.shopItemDesc2);
		this.shopItemDescs[3] = this.game.getResources().getStringArray(
				R.array.shopItemDesc3);
		this.shopItemDescs[4] = this.game.getResources().getStringArray(
				R.array.shopItemDesc4);
		this.shopItemDescs[5] = this.game.getResources().getStringArray(
				R.array.shopItemDesc5);
		this.shopShareDesc = this.game.getResources().getString(
				R.string.shopShareDesc);
		this.shopShareEarn = this.game.getResources().getString(
				R.string.shopShareEarn);
		this.shopTitle = this.game.getResources().getString(R.string.shopTitle);
		// Uses the constructor parameter instead of this.game; both refer to the same object here.
		this.shopBuy = game.getResources().getString(R.string.shopBuy);
		this.shopCancel = this.game.getResources().getString(
				R.string.shopCancel);
		this.shopShare = this.game.getResources().getString(R.string.shopShare);
		this.shopBowLevel = this.game.getResources().getString(
				R.string.shopBowLevel);
		this.shopInvite = this.game.getResources().getString(
				R.string.shopInvite);
		this.selectTitle = this.game.getResources().getString(
				R.string.selectTitle);
		// Like the other arrays, this replaces the two-slot default with the resource's own array.
		this.achievementTitles = this.game.getResources().getStringArray(
				R.array.selectAchievementsTitle);
		this.levelTitle = this.game.getResources().getString(
				R.string.selectLevelTitle);
		this.selectPlay = this.game.getResources()
				.getString(R.string.selectPlay);
		this.payLabels = this.game.getResources().getStringArray(
				R.array.selectPay);
		this.selectAchievements = this.game.getResources().getString(
				R.string.selectAchievements);
		this.gameScore = this.game.getResources().getString(R.string.gameScore);
		this.gameTotal = this.game.getResources().getString(R.string.gameTotal);
		this.gameAchievements = this.game.getResources().getString(
				R.string.gameAchievements);
		this.pausedResume = this.game.getResources().getString(
				R.string.gamePausedResume);
		this.pausedAchievements = this.game.getResources().getString(
				R.string.gamePausedAchievements);
		this.pausedSoundOn = this.game.getResources().getString(
				R.string.gamePausedSoundOn);
		this.pausedSoundOff = this.game.getResources().getString(
				R.string.gamePausedSoundOff);
		this.pausedMainMenu = this.game.getResources().getString(
				R.string.gamePausedMainMenu);
		// This is the last string resource; the scale factors follow.
		this.gameBonus = this.game.getResources().getString(R.string.gameBonus);

		// scaling
		this.menuButtonsScale = this.game.getResources().getInteger(
				R.integer.modMenuButtons) / 100f;
		// The division is by 100f, not 100, so the result is a float: 120 gives 1.2, where integer
		// division would give 1 and 85 would give 0.
		this.menuRateTitleScale = this.game.getResources().getInteger(
				R.integer.modMenuRateTitle) / 100f;
		this.menuRateTextScale = this.game.getResources().getInteger(
				R.integer.modMenuRateText) / 100f;
		this.menuRateButtonsScale = this.game.getResources().getInteger(
				R.integer.modMenuRateButtons) / 100f;
		this.challengesScale = this.game.getResources().getInteger(
				R.integer.modChallenges) / 100f;
		this.challengeCompletedScale = this.game.getResources().getInteger(
				R.integer.modChallengeCompleted) / 100f;
		this.shopPopupTitleScale = this.game.getResources().getInteger(
				R.integer.modShopPopupTitle) / 100f;
		this.shopPopupSubtitleScale = this.game.getResources().getInteger(
				R.integer.modShopPopupSubtitle) / 100f;
		this.shopItemDescScale = this.game.getResources().getInteger(
				R.integer.modShopItemDesc) / 100f;
		this.shopShareDescScale = this.game.getResources().getInteger(
				R.integer.modShopShareDesc) / 100f;
		this.shopSharePopupEarnScale = this.game.getResources().getInteger(
				R.integer.modShopSharePopupEarn) / 100f;
		this.shopShareEarnScale = this.game.getResources().getInteger(
				R.integer.modShopShareEarn) / 100f;
		this.shopTitleScale = this.game.getResources().getInteger(
				R.integer.modShopTitle) / 100f;
		this.shopButtonsScale = this.game.getResources().getInteger(
				R.integer.modShopButtons) / 100f;
		this.shopBowLevelScale = this.game.getResources().getInteger(
				R.integer.modShopBowLevel) / 100f;
		this.shopInviteScale = this.game.getResources().getInteger(
				R.integer.modShopInvite) / 100f;
		this.selectTitleScale = this.game.getResources().getInteger(
				R.integer.modSelectTitle) / 100f;
		this.selectAchievementsTitleScale = this.game.getResources()
				.getInteger(R.integer.modSelectAchievementsTitle) / 100f;
		this.selectLevelTitleScale = this.game.getResources().getInteger(
				R.integer.modSelectLevelTitle) / 100f;
		this.selectPlayScale = this.game.getResources().getInteger(
				R.integer.modSelectButtonPlay) / 100f;
		this.selectPayScale = this.game.getResources().getInteger(
				R.integer.modSelectButtonPay) / 100f;
		this.selectAchievementsScale = this.game.getResources().getInteger(
				R.integer.modSelectButtonAchievements) / 100f;
		this.gameScoreScale = this.game.getResources().getInteger(
				R.integer.modGameScore) / 100f;
		this.gameTotalScale = this.game.getResources().getInteger(
				R.integer.modGameTotal) / 100f;
		this.gameAchievementsScale = this.game.getResources().getInteger(
				R.integer.modGameAchievements) / 100f;
		this.gamePausedButtonsScale = this.game.getResources().getInteger(
				R.integer.modGamePausedButtons) / 100f;
		this.gameBonusScale = this.game.getResources().getInteger(
				R.integer.modGameBonus) / 100f;
	}
}

/*
 * Drives a started game through GameDriver and checks which ad network shows an interstitial by
 * reading the show hits logged under the GAv4 tag. Each hit adds one network name and a space, so
 * the expected strings list the shows in order.
 */
package com.pelrario.bowbutcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/** The interstitials shown so far, by network, once dispatched. */
	private static String shown() {
		StringBuilder shows = new StringBuilder();
		for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("GAv4")) {
			// Only show hits count, and any show hit without ADMOB counts as the other network.
			if (hit.msg.contains("action=interstitial, label=show")) {
				shows.append(hit.msg.contains("ADMOB") ? "AdMob " : "Chartboost ");
			}
		}
		return shows.toString();
	}

	@Test
	public void leavingAStageShowsAnInterstitialInTurnAndNotWithin30Seconds() {
		GameDriver game = GameDriver.started();
		game.startLevel(0);
		game.quitStage();
		// The first stage left shows one ad.
		assertEquals("AdMob ", shown());

		game.startLevel(0);
		game.quitStage();
		// Leaving again within 30 seconds adds no ad.
		assertEquals("AdMob ", shown());

		game.waitSeconds(30);
		game.startLevel(0);
		game.quitStage();
		// After 30 seconds the next ad comes from the other network, and the rate popup is the
		// current screen.
		assertEquals("AdMob Chartboost ", shown());
		assertTrue(game.screen() instanceof RatePopUpScreen);
	}

	@Test
	public void theBackKeyClosesAShowingAdBeforeItLeaves() {
		GameDriver game = GameDriver.started();
		// Makes the next interstitial come from the second network.
		AdManager.admobFirst = false;
		assertTrue(AdManager.showInterstitial());
		// The first back closes the ad and leaves the Activity running; the second back finishes
		// it.
		game.back();
		assertFalse(game.main.isFinishing());
		assertTrue(AdManager.chartboostCached);

		game.back();
		assertTrue(game.main.isFinishing());
	}

	@Test
	public void aMissingAdFallsBackToTheOtherNetworkOrFails() {
		GameDriver game = GameDriver.started();
		AdManager.admobLoaded = false;
		// With the first network not loaded, the show still succeeds.
		assertTrue(AdManager.showInterstitial());
		assertTrue(AdManager.admobFirst);
		assertFalse(AdManager.chartboostCached);

		AdManager.adCooldown = 30;
		AdManager.admobLoaded = false;
		// With a cooldown of 30 and the first network not loaded, the show fails.
		assertFalse(AdManager.showInterstitial());
		game.pauseAndResume();
		// Hits are read only after pauseAndResume; one show appears, and a category of ALL_FAILED
		// is logged.
		assertEquals("Chartboost ", shown());
		assertTrue(GameDriver.logged("category=ALL_FAILED"));
	}
}

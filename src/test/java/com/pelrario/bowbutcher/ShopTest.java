/*
 * Checks the shop on each tab: buying takes the price and turns the item on or raises a level, too
 * few coins are refused, cancel clears the popup, and leaving saves at once. Purchases reach the
 * analytics log once the activity pauses.
 */
package com.pelrario.bowbutcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	private static ShopScreen2 shop(GameDriver game) {
		game.tap(360, 94);
		game.waitSeconds(0.5f);
		return (ShopScreen2) game.screen();
	}

	/** Opens the item's popup on the current tab and taps buy. */
	private static void buy(GameDriver game, ShopScreen2 shop, float itemX) {
		game.tap(itemX, 168);
		// Tapping an item opens its popup; 229,64 is its buy button.
		assertTrue(shop.popupOpen);
		game.tap(229, 64);
	}

	@Test
	public void eachKindOfItemTakesItsCoinsAndApplies() {
		GameDriver game = GameDriver.started();
		ShopScreen2 shop = shop(game);
		GameState.coins = 100000;

		buy(game, shop, 123);
		assertFalse(shop.popupOpen);
		assertTrue(Upgrades.sightBoost.enabled);
		assertEquals(99800, GameState.coins);
		game.tap(123, 168);
		// A boost that is already on opens no popup.
		assertFalse(shop.popupOpen);

		game.tap(360, 316);
		assertEquals(1, shop.tab);
		buy(game, shop, 439);
		assertTrue(Upgrades.luckUpgrade.enabled);
		assertTrue(Upgrades.luckBoost.enabled);
		// 100000 − 200 − 25000 = 74800.
		assertEquals(74800, GameState.coins);

		buy(game, shop, 123);
		assertEquals(1, GameState.rangeLevel);
		// The first range level adds 75, taking 450 to 525; the first arrow level adds 2, taking
		// 10 to 12.
		assertEquals(525, GameState.range);
		buy(game, shop, 281);
		assertEquals(1, GameState.arrowLevel);
		assertEquals(12, GameState.arrowsPerGame);
		// The range and arrow levels cost 10000 together.
		assertEquals(64800, GameState.coins);

		game.tap(576, 316);
		assertEquals(2, shop.tab);
		game.pauseAndResume();
		assertTrue(GameDriver.logged("category=SHOP, action=boughtItem, label=tempSight, value=200"));
		assertTrue(GameDriver.logged("label=defLuck, value=25000"));
	}

	@Test
	public void tooFewCoinsAreRefusedCancelClosesAndBackSaves() throws IOException {
		GameDriver game = GameDriver.started();
		ShopScreen2 shop = shop(game);
		GameState.coins = 199;

		buy(game, shop, 123);
		assertTrue(shop.popupOpen);
		assertFalse(Upgrades.sightBoost.enabled);
		assertEquals(199, GameState.coins);

		game.tap(455, 64);
		assertFalse(shop.popupOpen);
		assertNull(shop.currentItem);

		game.tap(90, 420);
		// Read right after the tap, before the half-second wait, because leaving saves straight
		// away.
		assertEquals("199", game.savedLine(2));
		game.waitSeconds(0.5f);
		assertTrue(game.screen() instanceof RatePopUpScreen);
	}
}

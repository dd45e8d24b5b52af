/*
 * Shows a shop with three tabs: tab 0 holds four temporary boosts, tab 1 holds four permanent
 * upgrades, and tab 2 shows a single panel. update() reads input only while ScreenManager reports
 * no running transition. It maps touches into the 720x480 camera space, then sends them either to
 * the buy/cancel popup or to the back, tab and item buttons. itemForSlot stores the chosen item's
 * analytics key and slot in fields, and the popup drawing and the purchase read them later.
 * present() draws the background, header, tab content, popup or back button, coin count and
 * transition overlay in one sprite batch.
 */
package com.pelrario.bowbutcher;

import java.util.Calendar;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import com.pelrario.framework.Game;
import com.pelrario.geometry.Collisions;
import com.pelrario.geometry.Rect;
import com.pelrario.geometry.Vector2;
import com.pelrario.framework.gl.Camera2D;
import com.pelrario.framework.gl.SpriteBatcher;
import com.pelrario.framework.impl.GLScreen;
import com.pelrario.framework.input.TouchEvent;

public class ShopScreen2 extends GLScreen {

	Calendar calendar = Calendar.getInstance();
	SpriteBatcher batch = glGame.batcher;
	Camera2D camera = new Camera2D(glGraphics, 720, 480);
	Vector2 touch = new Vector2();
	/**
	 * Tab index, 0 to 2. It picks both the item set and the tile sprite drawn behind each item.
	 */
	int tab = 0;
	/**
	 * While true, touches reach only the buy and cancel buttons, and present() dims the screen and
	 * draws the popup.
	 */
	boolean popupOpen = false;

	/**
	 * Rects are given as left, bottom, width and height. The back button covers x 0 to 180 and y
	 * 360 to 480, around the okButton sprite drawn at 64,418.
	 */
	Rect backButton = new Rect(0, 360, 180, 120);
	Rect[] tabButtons = new Rect[] { new Rect(48, 280, 192, 72),
			new Rect(264, 280, 192, 72), new Rect(480, 280, 192, 72), };
	/**
	 * Item i spans x 51+158*i to 195+158*i and y 96 to 240, which matches the sprite centres
	 * 123+158*i, 168 used in drawItems.
	 */
	Rect[] itemButtons = new Rect[] { new Rect(51, 96, 144, 144),
			new Rect(209, 96, 144, 144), new Rect(367, 96, 144, 144),
			new Rect(525, 96, 144, 144), };
	/**
	 * This rect is tested only when tab is 2.
	 */
	Rect bowPanel = new Rect(100, 82, 520, 136);
	Rect buyButton = new Rect(149, 20, 160, 88);
	Rect cancelButton = new Rect(339, 20, 232, 88);

	ScoreEntry currentItem;
	String itemKey = new String();
	/**
	 * Set to tab*4+index by itemForSlot, for example tab 1 and item 2 give 6. It is passed to
	 * drawItemDescription.
	 */
	int itemSlot = -1;

	public ShopScreen2(Game game) {
		super(game);
		// Moves ScreenManager to state 1 so this screen fades in.
		ScreenManager.reset();
	}

	/**
	 * Returns the shop entry for index on the current tab and, as a side effect, stores its
	 * analytics key and slot. Tab 2, or an index outside 0 to 3, returns null and leaves itemKey
	 * unchanged, though itemSlot is still written.
	 */
	private ScoreEntry itemForSlot(int index) {
		itemSlot = tab * 4 + index;
		switch (tab) {
		case 0: {
			switch (index) {
			case 0:
				itemKey = "tempSight";
				return Upgrades.sightBoost;
			case 1:
				itemKey = "temp5Arrows";
				return Upgrades.arrowsBoost;
			case 2:
				itemKey = "tempLuck";
				return Upgrades.luckBoost;
			case 3:
				itemKey = "tempClock";
				return Upgrades.clockBoost;
			default:
				return null;
			}
		}

		case 1: {
			switch (index) {
			case 0:
				itemKey = "bowUpgrade";
				// On tab 1 the first two items are the tier at the player's current range or arrow
				// level, so buying moves the next lookup to the next tier.
				return Upgrades.rangeTiers[GameState.rangeLevel];
			case 1:
				itemKey = "arrowUpgrade";
				return Upgrades.arrowTiers[GameState.arrowLevel];
			case 2:
				itemKey = "defLuck";
				return Upgrades.luckUpgrade;
			case 3:
				itemKey = "defClock";
				return Upgrades.clockUpgrade;
			default:
				return null;
			}
		}

		default:
			return null;
		}
	}

	@Override
	public void resume() {

	}

	/**
	 * Draws each decimal digit as a 24 px glyph, with glyphs 20 px apart. The glyph index comes
	 * from parsing that single character, and the text is kept in GameState.lastMessage and
	 * pendingMessage, which this overwrites.
	 */
	private void drawNumber(int number, float x, float y, boolean centered) {
		// convert integer to string and get it's length
		GameState.lastMessage = Integer.toString(number);
		int length = GameState.lastMessage.length();

		// set initial x position
		if (centered) {
			// Integer division; for 123 the shift is (60-3)/2 = 28, so the number starts 28 px
			// left of x.
			x -= (length * 20 - 3) / 2;
		}

		// draw symbols
		for (int i = 0; i < length; i++) {
			// draw character from text at i, then next character
			GameState.pendingMessage = GameState.lastMessage.substring(i, i + 1);
			batch.drawSprite(x + 12, y, 24, 24,
					GameAssets.tinyDigits[Integer.parseInt(GameState.pendingMessage)]);
			x += 20;
		}

	}

	/**
	 * tabIndex places the highlighted tab card at centre 144, 360 or 576. items must hold at least
	 * four entries, and the tiles behind them follow the field tab.
	 */
	private void drawItems(int tabIndex, ScoreEntry[] items) {
		batch.drawSprite(48 + tabIndex * 216 + 96, 316, 192, 72,
				GameAssets.cardColumn[tabIndex]);
		for (int i = 0; i < 4; i++) {
			batch.drawSprite(51 + i * 158 + 72, 168, 144, 144,
					GameAssets.squareTiles[tab]);
			batch.drawSprite(51 + i * 158 + 72, 168, 144, 144, items[i].image);

			switch (items[i].type) {
			case 0:
			case 1: {
				if (items[i].enabled) {
					batch.drawSprite(51 + i * 158 + 72, 168, 144, 144,
							GameAssets.cardBottom);
				} else {
					drawCoinCost(items[i].price, 51 + i * 158 + 72, 68f, true);
				}
				break;
			}

			case 2: {
				SceneManager.drawBowLevel(batch, 51 + i * 158 + 72 + 24, 122);
				// Range level 5 is treated as the top tier: the card is marked as done instead of
				// showing a price.
				if (GameState.rangeLevel == 5) {
					batch.drawSprite(51 + i * 158 + 72, 168, 144, 144,
							GameAssets.cardBottom);
				} else {
					drawCoinCost(items[i].price, 51 + i * 158 + 72, 68f, true);
				}
				break;
			}

			case 3: {
				// Previews the arrows per game after the upgrade. 14 arrows show 16, and exactly 20
				// shows 20.
				drawNumber(
						(GameState.arrowsPerGame == 20) ? 20 : (GameState.arrowsPerGame+2),
						51 + i * 158 + 72 + 36, 132, true);
				// Arrow level 5 is the top tier, as with range in the case above.
				if (GameState.arrowLevel == 5) {
					batch.drawSprite(51 + i * 158 + 72, 168, 144, 144,
							GameAssets.cardBottom);
				} else {
					drawCoinCost(items[i].price, 51 + i * 158 + 72, 68f, true);
				}
				break;
			}

			default:
				break;
			}

		}
	}

	/**
	 * Draws a 24 px coin icon followed by the digits, both starting from x.
	 */
	private void drawCoinCost(int cost, float x, float y, boolean centered) {
		// convert integer to string and get it's length
		GameState.lastMessage = Integer.toString(cost);
		int length = GameState.lastMessage.length();

		// set initial x position
		if (centered) {
			// With centring, the width counts the 24 px icon as well. For cost 50 the shift is
			// (40+21)/2 = 30, so the icon centre sits at x-18 and the digits start at x-6.
			x -= (length * 20 + 24 - 3) / 2;
		}

		batch.drawSprite(x + 12, y, 24, 24, GameAssets.coinIcon);
		drawNumber(cost, x + 24, y, false);
	}

	private void drawBackground() {
		batch.drawSprite(360, 240, 720, 480, GameAssets.dotSmallAlt);

		// Tiles an 11 by 11 grid of 48x32 slotCard sprites from (24,16), stepping 68 px across and
		// 47 px up.
		for (int j = 0; j < 11; j++) {
			for (int i = 0; i < 11; i++) {
				batch.drawSprite(24 + i * 68, 16 + j * 47, 48, 32,
						GameAssets.slotCard);
			}
		}
	}

	private void drawHeader() {
		SceneManager.drawShopTitle(batch, 418);
		batch.drawSprite(360, 184, 688, 336, GameAssets.fieldPanel);
	}

	/**
	 * Tab 2 has no items: it draws its own tab card at 576, the same spot drawItems would use for
	 * index 2, and a wide bar.
	 */
	private void drawTabContent() {
		switch (tab) {
		case 0: {
			ScoreEntry[] items = new ScoreEntry[] { Upgrades.sightBoost,
					Upgrades.arrowsBoost, Upgrades.luckBoost,
					Upgrades.clockBoost };
			drawItems(0, items);
			break;
		}

		case 1: {
			ScoreEntry[] items = new ScoreEntry[] {
					Upgrades.rangeTiers[GameState.rangeLevel],
					Upgrades.arrowTiers[GameState.arrowLevel],
					Upgrades.luckUpgrade, Upgrades.clockUpgrade };
			drawItems(1, items);
			break;
		}

		case 2: {
			batch.drawSprite(576, 316, 192, 72, GameAssets.cardColumn[2]);
			batch.drawSprite(360, 160, 480, 96, GameAssets.wideBarLeft);
			break;
		}

		default:
			break;
		}
	}

	private void drawItemPopup() {
		batch.drawSprite(360, 194, 480, 384, GameAssets.largePanel);

		// Type 4 entries get an ok/cancel dialog showing the tallPanels sprite for
		// GameState.spareTokens. All other types get the item, its description, its price and
		// buy/cancel.
		if (this.currentItem.type == 4) {
			SceneManager.drawPopupTitle(batch, 320, 0, tab);

			batch.drawSprite(360, 228, 192, 128,
					GameAssets.tallPanels[GameState.spareTokens]);
			SceneManager.drawInfoText(batch, 142, 112);

			// ok
			batch.drawSprite(270, 64, 160, 48, GameAssets.wideLabelA);
			SceneManager.drawOkLabel(batch, 270, 64);

			// cancel
			batch.drawSprite(450, 64, 160, 48, GameAssets.wideLabelA);
			SceneManager.drawCancelLabel(batch, 450, 64);

		} else {
			SceneManager.drawPopupTitle(batch, 330, 297, tab);

			// item
			batch.drawSprite(248, 194, 144, 144, GameAssets.squareTiles[tab]);
			batch.drawSprite(248, 194, 144, 144, this.currentItem.image);

			// Gives the same level or arrow-count preview as the item card in drawItems.
			if (this.currentItem.type == 2) {
				SceneManager.drawBowLevel(batch, 272, 148);
			} else if (this.currentItem.type == 3) {
				drawNumber(
						(GameState.arrowsPerGame == 20) ? 20 : (GameState.arrowsPerGame + 2),
						284, 158, true);
			}

			SceneManager.drawItemDescription(batch, 450, 236, 200, this.itemSlot);

			this.drawCoinCost(this.currentItem.price, 450, 154, true);

			// buy, greyed out if not enough coins
			batch.drawSprite(270, 64, 160, 48, GameAssets.wideLabelA);
			SceneManager.drawBuyLabel(batch, 270, 64);
			// Greys the buy label by overlaying wideLabelB. update() applies the same price check,
			// so a grey button also refuses the tap.
			if (this.currentItem.price > GameState.coins) {
				batch.drawSprite(270, 64, 160, 48, GameAssets.wideLabelB);
			}

			// cancel
			batch.drawSprite(450, 64, 160, 48, GameAssets.wideLabelA);
			SceneManager.drawCancelLabel(batch, 450, 64);
		}
	}

	@Override
	public void update(float dt) {
		// Key events are fetched and ignored. Touch events are fetched before the transition
		// check, so touches during a fade are dropped rather than queued.
		game.getInput().getKeyEvents();
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		if (!ScreenManager.update(dt)) {

			// handle touch events
			for (TouchEvent event : touchEvents) {
				// reset touch position vector
				this.touch.set(event.x, event.y);
				// translate touch position to camera coordinates
				this.camera.touchToWorld(this.touch);

				// Touch points have already been mapped by camera.touchToWorld into the same
				// 720x480 space as the Rect fields. Only TOUCH_UP is acted on.
				switch (event.type) {
				case TouchEvent.TOUCH_UP: {
					// handle popup mode
					if (this.popupOpen) {
						// The buy rect (x 149 to 309) covers the left label at 270,64 and the
						// cancel rect (x 339 to 571) covers the right one at 450,64, in both popup
						// layouts.
						if (Collisions.containsPoint(buyButton, this.touch)) {
							// type 4 items just dismiss the popup
							if (this.currentItem.type == 4) {
								// On a type 4 entry the left button only closes the popup, with no
								// coin check or sound.
								this.currentItem = null;
								this.popupOpen = false;
								continue;
							}

							// only buy if enough coins
							if (this.currentItem.type != 4
									&& GameState.coins >= this.currentItem.price) {
								// Reached only when coins cover the price. Otherwise the popup
								// stays open and the tap does nothing.
								GameAssets.playSound(GameAssets.cashRegisterSound);

								// apply and dismiss
								Upgrades.applyUpgrade(this.currentItem);
								Analytics.trackEvent("SHOP", "boughtItem", this.itemKey, this.currentItem.price);
								this.currentItem = null;
								this.popupOpen = false;
							}

						} else if (Collisions.containsPoint(cancelButton,
								this.touch)) {
							GameAssets.playSound(GameAssets.keyPressedSound);

							// just dismiss popup
							this.currentItem = null;
							this.popupOpen = false;
						}

						// While the popup is open, every touch stops here, even one that misses
						// both buttons, so the tabs and items behind it cannot be hit.
						continue;
					}

					// handle store navigation
					if (Collisions.containsPoint(backButton, this.touch)) {
						GameAssets.playSound(GameAssets.keyPressedSound);

						// Progress is saved before leaving, since the transition builds a new
						// screen.
						GameState.save(game.getFileIO());

						// leave the shop through screen transition 0
						ScreenManager.begin(false, 0);

						// Returning skips the rest of this frame's touches once the transition has
						// begun.
						return;
					}

					// handle tab selection
					for (int i = 0; i < 3; i++)
						if (Collisions.containsPoint(this.tabButtons[i], this.touch)) {
							// break leaves only the tab loop. The item check below still runs on
							// the same touch, but tab rects (y 280 to 352) and item rects (y 96 to
							// 240) do not overlap.
							GameAssets.playSound(GameAssets.keyPressedSound);
							this.tab = i;
							break;
						}

					// handle items selection
					if (this.tab != 2) {
						// On tabs 0 and 1, itemForSlot never returns null for indexes 0 to 3, so
						// the enabled check below has an entry to read.
						for (int i = 0; i < 4; i++) {
							if (Collisions.containsPoint(itemButtons[i],
									this.touch)) {
								// get associated item
								this.currentItem = this.itemForSlot(i);

								// spawn dialog if item is not enabled
								if (!this.currentItem.enabled) {
									// Only entries that are not yet enabled open the purchase
									// popup. currentItem, itemKey and itemSlot stay set for
									// drawing and buying.
									popupOpen = true;
									break;
								}

								// don't reuse item
								this.currentItem = null;
								// Touching an enabled item changes nothing, but itemKey and
								// itemSlot were still overwritten by itemForSlot.
								break;
							}
						}
					} else {
						if (Collisions.containsPoint(bowPanel, this.touch)) {
							if (GameState.rewardExpired) {

							} else {

							}
						}
					}
				}
					break;
				}
			}

		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = this.glGraphics.getGL();

		// The camera sets up the 720x480 world before the batch, so every draw uses the same
		// coordinates as the touch rects. Alpha blending lets the dim and greyed overlays show
		// through.
		this.camera.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		this.batch.beginBatch(GameAssets.mainAtlas);
		this.drawBackground();
		this.drawHeader();
		this.drawTabContent();

		if (this.popupOpen) {
			// dim background
			batch.drawSprite(360, 240, 720, 480, GameAssets.dotTinyAlt);

			this.drawItemPopup();
		} else {
			// The back button sprite is hidden while the popup is open, matching update(), which
			// ignores the back rect then.
			batch.drawSprite(64, 418, 96, 48, GameAssets.okButton);
		}

		// draw coins
		batch.drawSprite(600, 418, 208, 64, GameAssets.plankB);
		// The coin total reuses drawCoinCost, centred on the plank at 600,418.
		drawCoinCost(GameState.coins, 600, 418, true);

		// The transition is drawn last in the batch so the fade covers everything else.
		ScreenManager.drawTransition(glGame, 0);

		this.batch.endBatch();

		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {

	}
}

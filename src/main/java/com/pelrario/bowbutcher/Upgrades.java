package com.pelrario.bowbutcher;

/**
 * Shop entries. applyUpgrade dispatches on type: 0 is a plain boost, 1 an arrow upgrade tied to a
 * boost, 2 and 3 tiered levels.
 */
public class Upgrades {
	public static final int[] scoreThresholds = {200, 500, 1000, 1000};
	public static final int[] rangeCosts = {5000,10000,15000,20000,25000,30000};
	public static final int[] speedCosts = {5000,10000,15000,20000,25000,30000};
	public static final int[] fireCosts = {25000,25000};
	
	/**
	 * The owned flag is copied from GameState once, when this class is initialised. Later loads do
	 * not change it, and syncUpgrades copies values the other way before saving.
	 */
	public static final ScoreEntry speedBoost = new ScoreEntry(scoreThresholds[0],GameState.ownsSpeedBoost, 0, GameAssets.cardTop);
	public static final ScoreEntry rangeBoost = new ScoreEntry(scoreThresholds[1], GameState.ownsRangeBoost, 0, GameAssets.cardTopAlt);
	public static final ScoreEntry powerBoost = new ScoreEntry(scoreThresholds[2], GameState.ownsPowerBoost, 0 , GameAssets.cardTopThird);
	public static final ScoreEntry strengthBoost = new ScoreEntry(scoreThresholds[3], GameState.ownsStrengthBoost, 0, GameAssets.cardTopFourth);
	
	public static final ScoreEntry[] damageTiers = {
		new ScoreEntry(5000,false,2, GameAssets.squareCards[0]),
		new ScoreEntry(10000,false,2, GameAssets.squareCards[1]),
		new ScoreEntry(15000,false,2, GameAssets.squareCards[2]),
		new ScoreEntry(20000,false,2, GameAssets.squareCards[3]),
		new ScoreEntry(25000,false,2, GameAssets.squareCards[4]),
		new ScoreEntry(30000,true,2, GameAssets.squareCards[4])
	};
	
	
	public static final ScoreEntry[] speedTiers = {
		new ScoreEntry(5000,false,3, GameAssets.cardMidFirst),
		new ScoreEntry(10000,false,3, GameAssets.cardMidFirst),
		new ScoreEntry(15000,false,3, GameAssets.cardMidFirst),
		new ScoreEntry(20000,false,3, GameAssets.cardMidFirst),
		new ScoreEntry(25000,false,3, GameAssets.cardMidFirst),
		new ScoreEntry(30000,true,3, GameAssets.cardMidFirst)
	};
	
	
	public static final ScoreEntry bundleUpgrade = new ScoreEntry(25000,GameState.ownsArrowBundle,1, GameAssets.cardMidSecond);
	public static final ScoreEntry fireArrowUpgrade = new ScoreEntry(25000,GameState.ownsFireArrows,1, GameAssets.cardMidThird);
	/**
	 * Type 4 has no case in applyUpgrade, so applying this entry does nothing.
	 */
	public static final ScoreEntry finalUpgrade = new ScoreEntry(5000,false,4, null);
	
	
	/** Clear the boost upgrades; power and strength boosts stay while their linked upgrade is owned */
	public static void clearPurchases(){
		// Speed and range boosts always reset. Power and strength boosts stay only while the arrow
		// bundle or fire arrows are owned.
		speedBoost.enabled = false;
		rangeBoost.enabled = false;
		
		//Link arrow bundle and fire arrows to their corresponding upgrades
		if (!bundleUpgrade.enabled){
			powerBoost.enabled = false;
		}
		if (!fireArrowUpgrade.enabled){
			strengthBoost.enabled = false;
		}
		
	}
	/**
	 * entry.row is subtracted from coins with no balance check here.
	 */
	public static void applyUpgrade(ScoreEntry entry){
		switch(entry.type){
			//if not in a tiered list, enable the entry and pay for it
			case 0:
				entry.enabled = true;
				GameState.coins -= entry.row;
				break;
			case 1:
				entry.enabled = true;
				GameState.coins-=entry.row;
				//arrow bundle owned, so enable power boost
				if (Upgrades.bundleUpgrade.enabled){
					Upgrades.powerBoost.enabled = true;
				}
				//fire arrows owned, so enable strength boost
				if (Upgrades.fireArrowUpgrade.enabled){
					Upgrades.strengthBoost.enabled = true;
				}
				break;
			//else, increment the level of the tool if not fully upgraded and purchase using coins
			case 2:
				// Type 2 entries raise range. The cost is taken even at level 5, where
				// upgradeRange changes nothing.
				GameState.coins-=entry.row;
				GameState.upgradeRange();
				break;
			case 3:
				// Type 3 entries raise damage through upgradeSpeed, and the cost is likewise taken
				// at level 5.
				GameState.coins-=entry.row;
				GameState.upgradeSpeed();
				break;
				
		}
	}
}

package com.pelrario.bowbutcher;

/**
 * Shop entries. applyUpgrade dispatches on type: 0 is a plain boost, 1 an arrow upgrade tied to a
 * boost, 2 and 3 tiered levels.
 */
public class Upgrades {
	public static final int[] boostCosts = {200, 500, 1000, 1000};
	public static final int[] rangeCosts = {5000,10000,15000,20000,25000,30000};
	public static final int[] arrowCosts = {5000,10000,15000,20000,25000,30000};
	public static final int[] upgradeCosts = {25000,25000};
	
	/**
	 * The owned flag is copied from GameState once, when this class is initialised. Later loads do
	 * not change it, and syncUpgrades copies values the other way before saving.
	 */
	public static final ScoreEntry sightBoost = new ScoreEntry(boostCosts[0],GameState.ownsSightBoost, 0, GameAssets.cardTop);
	public static final ScoreEntry arrowsBoost = new ScoreEntry(boostCosts[1], GameState.ownsArrowsBoost, 0, GameAssets.cardTopAlt);
	public static final ScoreEntry luckBoost = new ScoreEntry(boostCosts[2], GameState.ownsLuckBoost, 0 , GameAssets.cardTopThird);
	public static final ScoreEntry clockBoost = new ScoreEntry(boostCosts[3], GameState.ownsClockBoost, 0, GameAssets.cardTopFourth);
	
	public static final ScoreEntry[] rangeTiers = {
		new ScoreEntry(5000,false,2, GameAssets.squareCards[0]),
		new ScoreEntry(10000,false,2, GameAssets.squareCards[1]),
		new ScoreEntry(15000,false,2, GameAssets.squareCards[2]),
		new ScoreEntry(20000,false,2, GameAssets.squareCards[3]),
		new ScoreEntry(25000,false,2, GameAssets.squareCards[4]),
		new ScoreEntry(30000,true,2, GameAssets.squareCards[4])
	};
	
	
	public static final ScoreEntry[] arrowTiers = {
		new ScoreEntry(5000,false,3, GameAssets.cardMidFirst),
		new ScoreEntry(10000,false,3, GameAssets.cardMidFirst),
		new ScoreEntry(15000,false,3, GameAssets.cardMidFirst),
		new ScoreEntry(20000,false,3, GameAssets.cardMidFirst),
		new ScoreEntry(25000,false,3, GameAssets.cardMidFirst),
		new ScoreEntry(30000,true,3, GameAssets.cardMidFirst)
	};
	
	
	public static final ScoreEntry luckUpgrade = new ScoreEntry(25000,GameState.ownsLuckUpgrade,1, GameAssets.cardMidSecond);
	public static final ScoreEntry clockUpgrade = new ScoreEntry(25000,GameState.ownsClockUpgrade,1, GameAssets.cardMidThird);
	/**
	 * Type 4 has no case in applyUpgrade, so applying this entry does nothing.
	 */
	public static final ScoreEntry finalUpgrade = new ScoreEntry(5000,false,4, null);
	
	
	/** Clear the boost upgrades; luck and clock boosts stay while their linked upgrade is owned */
	public static void clearPurchases(){
		// Sight and arrows boosts always reset. Luck and clock boosts stay only while the luck
		// or clock upgrade is owned.
		sightBoost.enabled = false;
		arrowsBoost.enabled = false;
		
		//Link the luck and clock upgrades to their corresponding boosts
		if (!luckUpgrade.enabled){
			luckBoost.enabled = false;
		}
		if (!clockUpgrade.enabled){
			clockBoost.enabled = false;
		}
		
	}
	/**
	 * entry.price is subtracted from coins with no balance check here.
	 */
	public static void applyUpgrade(ScoreEntry entry){
		switch(entry.type){
			//if not in a tiered list, enable the entry and pay for it
			case 0:
				entry.enabled = true;
				GameState.coins -= entry.price;
				break;
			case 1:
				entry.enabled = true;
				GameState.coins-=entry.price;
				//luck upgrade owned, so enable luck boost
				if (Upgrades.luckUpgrade.enabled){
					Upgrades.luckBoost.enabled = true;
				}
				//clock upgrade owned, so enable clock boost
				if (Upgrades.clockUpgrade.enabled){
					Upgrades.clockBoost.enabled = true;
				}
				break;
			//else, increment the level of the tool if not fully upgraded and purchase using coins
			case 2:
				// Type 2 entries raise range. The cost is taken even at level 5, where
				// upgradeRange changes nothing.
				GameState.coins-=entry.price;
				GameState.upgradeRange();
				break;
			case 3:
				// Type 3 entries raise the arrows per game through upgradeArrows, and the cost is
				// likewise taken at level 5.
				GameState.coins-=entry.price;
				GameState.upgradeArrows();
				break;
				
		}
	}
}

package com.pelrario.bowbutcher;

import com.pelrario.framework.impl.GLGame;
import com.pelrario.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Calendar;

/**
 * All game state is static and shared. load and save move it to and from the ".bowButcher" file,
 * one value per line.
 */
public class GameState {
	//Game variables
	public static boolean soundOn = true;
	public static int coins = 0;//Currency
	public static int bonusCoins = 50;
	public static int arrowsPerGame = 10;
	public static int range = 450;
	public static boolean askToRate = true;
	public static boolean ownsSightBoost = false;
	public static boolean ownsArrowsBoost = false;
	public static boolean ownsLuckBoost = false;
	public static boolean ownsClockBoost = false;
		
	public static boolean ownsLuckUpgrade = false;
	public static boolean ownsClockUpgrade = false;
	public static int rangeLevel = 0;
	public static int arrowLevel = 0;
	
	
	public static GLGame store;


	
	public static String pendingMessage;
	public static String lastMessage;
	
	//Achievement variables
	public static Bonus[][] scoreTiers = {
		{new Bonus(50), new Bonus(100), new Bonus(200), new Bonus(300), new Bonus(400), new Bonus(99999)},
		{new Bonus(100), new Bonus(200), new Bonus(400), new Bonus(600), new Bonus(800), new Bonus(99999)},
		{new Bonus(200), new Bonus(400), new Bonus(800), new Bonus(1200), new Bonus(1600), new Bonus(99999)},
		{new Bonus(400), new Bonus(800), new Bonus(1600), new Bonus(2400), new Bonus(3200), new Bonus(99999)}
	};
	/**
	 * Like scoreTiers above, each table has one row per level (0 to 3) and six rising
	 * thresholds. The final 99999 entry is a cap that the claim methods never award, so progress
	 * stops there.
	 */
	public static Bonus[][] playTiers = {
		{new Bonus(10), new Bonus(30), new Bonus(50), new Bonus(70), new Bonus(90), new Bonus(99999)},
		{new Bonus(10), new Bonus(30), new Bonus(50), new Bonus(70), new Bonus(90), new Bonus(99999)},
		{new Bonus(10), new Bonus(30), new Bonus(50), new Bonus(70), new Bonus(90), new Bonus(99999)},
		{new Bonus(10), new Bonus(30), new Bonus(50), new Bonus(70), new Bonus(90), new Bonus(99999)}
	};
	public static Bonus[][] hitTiers =  {
		{new Bonus(20), new Bonus(50), new Bonus(100), new Bonus(200), new Bonus(300), new Bonus(99999)},
		{new Bonus(20), new Bonus(50), new Bonus(100), new Bonus(200), new Bonus(300), new Bonus(99999)},
		{new Bonus(20), new Bonus(50), new Bonus(100), new Bonus(200), new Bonus(300), new Bonus(99999)},
		{new Bonus(20), new Bonus(50), new Bonus(100), new Bonus(200), new Bonus(300), new Bonus(99999)}
	};
	public static Bonus[][] comboTiers =  {//Combo
		{new Bonus(5), new Bonus(10), new Bonus(15), new Bonus(20), new Bonus(25), new Bonus(99999)},
		{new Bonus(5), new Bonus(10), new Bonus(15), new Bonus(20), new Bonus(25), new Bonus(99999)},
		{new Bonus(5), new Bonus(10), new Bonus(15), new Bonus(20), new Bonus(25), new Bonus(99999)},
		{new Bonus(5), new Bonus(10), new Bonus(15), new Bonus(20), new Bonus(25), new Bonus(99999)}
	};
	public static Bonus[][] heavyTiers = {
		{new Bonus(1), new Bonus(2), new Bonus(3), new Bonus(4), new Bonus(5), new Bonus(99999)},
		{new Bonus(1), new Bonus(2), new Bonus(3), new Bonus(4), new Bonus(5), new Bonus(99999)},
		{new Bonus(1), new Bonus(2), new Bonus(3), new Bonus(4), new Bonus(5), new Bonus(99999)},
		{new Bonus(1), new Bonus(2), new Bonus(3), new Bonus(4), new Bonus(5), new Bonus(99999)}
	};
	
	/**
	 * Columns are score, play, hit, combo and heavy, in that order. Each cell starts at the
	 * first tier, and refreshActiveTiers moves it to the first tier not yet awarded.
	 */
	public static Bonus[][] activeTiers = {
		{ scoreTiers[0][0], playTiers[0][0], hitTiers[0][0], comboTiers[0][0], heavyTiers[0][0] },
		{ scoreTiers[1][0], playTiers[1][0], hitTiers[1][0], comboTiers[1][0], heavyTiers[1][0] },
		{ scoreTiers[2][0], playTiers[2][0], hitTiers[2][0], comboTiers[2][0], heavyTiers[2][0] },
		{ scoreTiers[3][0], playTiers[3][0], hitTiers[3][0], comboTiers[3][0], heavyTiers[3][0] }
	};
	
	/**
	 * These are indexed by level, 0 to 3, matching the rows of the tier tables.
	 */
	public static int[] playCounts = {0, 0, 0, 0};
	public static int[] targetHits = {0, 0, 0, 0};
	public static int[] heavyHits = {0, 0, 0, 0};
	
	public static int spareTokens = 0;
	
	public static boolean rewardExpired = false;
	public static int rewardDay = -1;//day of month current reward was given, to determine if it is within 2 days
	
	
	/**
	 * Capped at level 5, so from the defaults range runs from 450 up to 450 + 5 × 75 = 825.
	 */
	public static void upgradeRange(){
		if (rangeLevel<5){
			rangeLevel++;
			range += 75;
		}
	}
	
	/**
	 * Arrow levels raise the arrows per game, not range. They are capped at 5, so from the defaults
	 * the arrows per game go from 10 to 20.
	 */
	public static void upgradeArrows(){
		if (arrowLevel<5){
			arrowLevel++;
			arrowsPerGame += 2;
		}
	}
	/**
	 * Values are read in exactly the order save writes them: 14 settings, then 33 lines per
	 * level (3 counts and 6 × 5 tier flags), then 3 reward lines, 149 lines in all. A change
	 * to either method must be mirrored in the other.
	 */
	public static void load(FileIO game) {
		BufferedReader in = null;
		
		try {
			in = new BufferedReader(new InputStreamReader(game.readFile(".bowButcher")));
			// readLine returns null at end of file. Boolean.parseBoolean turns that into false,
			// while Integer.parseInt throws NumberFormatException, which ends the load.
			soundOn = Boolean.parseBoolean(in.readLine());
			coins = Integer.parseInt(in.readLine());
			bonusCoins = Integer.parseInt(in.readLine());
			rangeLevel = Integer.parseInt(in.readLine());
			range = Integer.parseInt(in.readLine());
			arrowLevel = Integer.parseInt(in.readLine());
			arrowsPerGame = Integer.parseInt(in.readLine());
			askToRate = Boolean.parseBoolean(in.readLine());
			ownsSightBoost = Boolean.parseBoolean(in.readLine());
			ownsArrowsBoost = Boolean.parseBoolean(in.readLine());
			ownsLuckBoost = Boolean.parseBoolean(in.readLine());
			ownsClockBoost = Boolean.parseBoolean(in.readLine());
			ownsLuckUpgrade = Boolean.parseBoolean(in.readLine());
			ownsClockUpgrade = Boolean.parseBoolean(in.readLine());
			for(int i = 0; i < 4; i++){
				playCounts[i] = Integer.parseInt(in.readLine());
				targetHits[i] = Integer.parseInt(in.readLine());
				heavyHits[i] = Integer.parseInt(in.readLine());
				
				// Flags are interleaved by tier index: for each j come the score, play, hit,
				// combo and heavy flags in turn.
				for (int j = 0; j < 6; j++){
					scoreTiers[i][j].awarded = Boolean.parseBoolean(in.readLine());
					playTiers[i][j].awarded = Boolean.parseBoolean(in.readLine());
					hitTiers[i][j].awarded = Boolean.parseBoolean(in.readLine());
					comboTiers[i][j].awarded = Boolean.parseBoolean(in.readLine());
					heavyTiers[i][j].awarded = Boolean.parseBoolean(in.readLine());
				}
			}
			
			spareTokens = Integer.parseInt(in.readLine());
			rewardDay = Integer.parseInt(in.readLine());
			rewardExpired = Boolean.parseBoolean(in.readLine());
			// The reward stays valid when today is 0 to 2 days after rewardDay. Only the day of
			// month is compared, so going from day 30 to day 1 gives −29 and expires it, as does
			// going from day 10 to day 13.
			if (!rewardExpired){
				int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
				int difference = currentDay - rewardDay;
				if (difference > 2 || difference < 0){
					rewardExpired = true;
					rewardDay = -1;
				}
			}
			
			// This runs only when every line parsed. After a failure, fields read so far keep
			// their new values, the rest keep their previous ones, and activeTiers is not
			// refreshed.
			refreshActiveTiers();
		} catch (IOException ex) {
			logError("Load error: IOException");
		} catch (NumberFormatException ex) {
			logError("Load error: NumberFormatException");
		} finally {
			try {
				if(in != null) {
					in.close();
				}
			} catch (IOException ex) {
				logError("Load closingFile error: IOException");
			}
		}
	}
	
	public static void save(FileIO game) {
		// Copy the Upgrades flags into the owns fields first, so the saved booleans reflect
		// current purchases.
		syncUpgrades();
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(game.writeFile(".bowButcher")));
			out.write(Boolean.toString(soundOn) + "\n");
			out.write(Integer.toString(coins) + "\n");
			out.write(Integer.toString(bonusCoins) + "\n");
			out.write(Integer.toString(rangeLevel) + "\n");
			out.write(Integer.toString(range) + "\n");
			out.write(Integer.toString(arrowLevel) + "\n");
			out.write(Integer.toString(arrowsPerGame) + "\n");
			out.write(Boolean.toString(askToRate) + "\n");
			out.write(Boolean.toString(ownsSightBoost) + "\n");
			out.write(Boolean.toString(ownsArrowsBoost) + "\n");
			out.write(Boolean.toString(ownsLuckBoost) + "\n");
			out.write(Boolean.toString(ownsClockBoost) + "\n");
			out.write(Boolean.toString(ownsLuckUpgrade)+ "\n");
			out.write(Boolean.toString(ownsClockUpgrade) + "\n");
			for(int i = 0; i < 4; i++){
				out.write(Integer.toString(playCounts[i]) + "\n");
				out.write(Integer.toString(targetHits[i]) + "\n");
				out.write(Integer.toString(heavyHits[i]) + "\n");
				for (int j = 0; j < 6; j++){
					out.write(Boolean.toString(scoreTiers[i][j].awarded) + "\n");
					out.write(Boolean.toString(playTiers[i][j].awarded) + "\n");
					out.write(Boolean.toString(hitTiers[i][j].awarded) + "\n");
					out.write(Boolean.toString(comboTiers[i][j].awarded) + "\n");
					out.write(Boolean.toString(heavyTiers[i][j].awarded) + "\n");
				}
			}
			out.write(Integer.toString(spareTokens) + "\n");
			out.write(Integer.toString(rewardDay) + "\n");
			out.write(Boolean.toString(rewardExpired) + "\n");
		} catch (IOException ex) {
			logError("Save error: IOException");
		} catch (NumberFormatException ex) {
			logError("Save error: NumberFormatException");
		} finally {
			try {
				if(out != null) {
					out.close();
				}
			} catch (IOException ex) {
				logError("Save closingFile error: IOException");
			}
		}
	}

	public static void logError(String string) {
	}
	
	/**
	 * Returns true only when the active tier was awarded by this call. level must be 0 to 3.
	 */
	public static boolean claimPlayReward(int level){
		boolean returnBool = false;
		// The play count is checked against column 1, the playTiers entry. The active entry is not
		// advanced here; a later refreshActiveTiers call moves on to the next tier.
		if (activeTiers[level][1].points != 99999 && !activeTiers[level][1].awarded && playCounts[level] >= activeTiers[level][1].points){
			activeTiers[level][1].award();
			returnBool = true;
		}
		return returnBool;
			
	}
	
	public static boolean claimScoreReward(int level, int scoreValue){
		boolean returnBool = false;
		if (activeTiers[level][0].points != 99999 && !activeTiers[level][0].awarded && scoreValue >= activeTiers[level][0].points){
			activeTiers[level][0].award();
			returnBool = true;
		}
		return returnBool;
			
	}
	
	public static boolean claimHitReward(int level){
		boolean returnBool = false;
		// The target hit count is checked against column 2, the hitTiers entry.
		if (activeTiers[level][2].points != 99999 && !activeTiers[level][2].awarded && targetHits[level] >= activeTiers[level][2].points){
			activeTiers[level][2].award();
			returnBool = true;
		}
		return returnBool;
			
	}
	public static boolean claimComboReward(int level, int comboValue){
		boolean returnBool = false;
		// The combo value from the caller is checked against column 3. Like the other claims, this
		// refuses the 99999 cap.
		if (activeTiers[level][3].points != 99999 && !activeTiers[level][3].awarded && comboValue >= activeTiers[level][3].points){
			activeTiers[level][3].award();
			returnBool = true;
		}
		return returnBool;
			
	}
	
	
	/**
	 * For each level and category, pick the first tier not yet awarded. If all six are
	 * awarded, the previous active entry stays in place.
	 */
	public static void refreshActiveTiers(){
		for (int level = 0; level < 4; level++){
			for (int i = 0; i < 6; i++){
				if (!scoreTiers[level][i].awarded){
					activeTiers[level][0] = scoreTiers[level][i];
					break;
				}
			}
			for (int i = 0; i < 6; i++){
				if (!playTiers[level][i].awarded){
					activeTiers[level][1] = playTiers[level][i];
					break;
				}
			}
			
			for (int i = 0; i < 6; i++){
				if (!hitTiers[level][i].awarded){
					activeTiers[level][2] = hitTiers[level][i];
					break;
				}
			}
			for (int i = 0; i < 6; i++){
				if (!comboTiers[level][i].awarded){
					activeTiers[level][3] = comboTiers[level][i];
					break;
				}
			}
			for (int i = 0; i < 6; i++){
				if (!heavyTiers[level][i].awarded){
					activeTiers[level][4] = heavyTiers[level][i];
					break;
				}
			}
		}
	}

	public static boolean claimHeavyReward(int level) {
		boolean returnBool = false;
		// The heavy hit count is checked against column 4, the heavyTiers entry.
		if (activeTiers[level][4].points != 99999 && !activeTiers[level][4].awarded && heavyHits[level] >= activeTiers[level][4].points){
			activeTiers[level][4].award();
			returnBool = true;
		}
		return returnBool;
			
	}
	
	private static void syncUpgrades(){
		ownsSightBoost = Upgrades.sightBoost.enabled;
		ownsArrowsBoost = Upgrades.arrowsBoost.enabled;
		ownsLuckBoost = Upgrades.luckBoost.enabled;
		ownsClockBoost = Upgrades.clockBoost.enabled;
		ownsLuckUpgrade = Upgrades.luckUpgrade.enabled;
		ownsClockUpgrade = Upgrades.clockUpgrade.enabled;
	}
}

package com.pelrario.bowbutcher;

/**
 * Used to give a monetary bonus at a particular score in a level
 */
class Bonus
{
	int points ;
	boolean awarded ;

	/**
	 * The bonus supplies additional game coins: the current bonusCoins are
	 * added to the coins and bonusCoins then grow by 50
	 * 
	 * @param points
	 *            - the score to be reached to award the bonus
	 */
	public Bonus(int points)
	{
		this.points = points ;
		awarded = false ;
	}

	/**
	 * Awards the appropriate amount of coins to the player
	 */
	public void award()
	{
		// Coins gain bonusCoins before they grow. A bonus of 100 adds 100 coins and then
		// becomes 150.
		awarded = true ;
		GameState.coins += GameState.bonusCoins ;
		GameState.bonusCoins += 50 ;
	}
}

package com.pelrario.bowbutcher;

/**
 * Used to give a monetary bonus at a particular score in a level
 */
class Bonus
{
	int points ;
	boolean awarded ;

	/**
	 * The bonus supplies additional game coins: the current quiver size is
	 * added to the coins and the quiver size then grows by 50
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
		// Coins gain the quiver size before it grows. A quiver of 100 adds 100 coins and then
		// becomes 150.
		awarded = true ;
		GameState.coins += GameState.quiverSize ;
		GameState.quiverSize += 50 ;
	}
}

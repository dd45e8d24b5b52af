package com.pelrario.bowbutcher;

import com.pelrario.framework.graphics.TextureRegion;

class ScoreEntry
{
   public int price;
   public boolean enabled;
   public int type;
   public TextureRegion image;
   
   /**
    * price is in coins, and type picks what Upgrades.applyUpgrade does with the entry.
    */
   public ScoreEntry(int price, boolean enabled, int type, TextureRegion image)
   {
      this.price = price;
      this.enabled = enabled;
      this.type = type;
      this.image = image;
   }
}

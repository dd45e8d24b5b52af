package com.pelrario.bowbutcher;

import com.pelrario.framework.graphics.TextureRegion;

class ScoreEntry
{
   public int row;
   public boolean enabled;
   public int type;
   public TextureRegion image;
   
   /**
    * levelId is stored in row and number in type.
    */
   public ScoreEntry(int levelId, boolean enabled, int number, TextureRegion image)
   {
      this.row = levelId;
      this.enabled = enabled;
      this.type = number;
      this.image = image;
   }
}

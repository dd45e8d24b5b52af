/*
 * Static holder for the running activity, coins, three arrow limits and costs, time strings and
 * volume; init records the activity and zeroes coins, and the lifecycle hooks do nothing.
 */
package com.pelrario.bowbutcher;

import android.app.Activity;
import android.content.Intent;

public class GameContext
{
   public static Activity activity;
   public static int coins;
   public final static int[] arrowLimits = {5, 10, 20};
   public final static int[] arrowCosts = {5, 10, 20};
   public final static String[] levelTimes = {
      "0000000000", "0000000000", "0000000000"
   };
   public final static String[] levelBests = {
      "0000000000", "0000000000", "0000000000"
   };
   public static float volume = 0.0f;

   public static void onPause()
   {
   }

   public static void onActivityResult(int requestCode, int resultCode, Intent data)
   {
   }

   public static void init(Activity activity)
   {
      GameContext.activity = activity;
      coins = 0;
   }

   public static void onResume()
   {
   }
}

package com.pelrario.bowbutcher;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.pelrario.framework.impl.GLGame;

/**
 * A static class used to manage the different types of ads.
 * Chartboost/AdMob mediation is managed in this class.
 */
public class AdManager
{
	public static GLGame game ;
	public static Activity activity ;
	public static boolean admobFirst ;
	public static float adCooldown ;
	public static InterstitialAd admobInterstitial ;
	public static boolean admobLoaded ;
	public static boolean chartboostCached ;
	public static boolean rewardedCached ;
	/**
	 * The delegate keeps the cached flags current and requests a new interstitial whenever one is
	 * closed or dismissed.
	 */
	private static ChartboostDelegate chartboostDelegate = new ChartboostDelegate()
	{
		@Override
		public void didCacheInterstitial(String location)
		{
			chartboostCached = true ;
		}

		@Override
		public void didCacheRewardedVideo(String location)
		{
			rewardedCached = true ;
		}

		@Override
		public void didClickInterstitial(String location)
		{
		}

		@Override
		public void didCloseInterstitial(String location)
		{
			// Re-caching after close lets chartboostCached turn true again.
			// showChartboostInterstitial clears it when it tries to show one.
			cacheChartboostInterstitial();
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward)
		{
			onRewardGranted();
		}

		@Override
		public void didDismissInterstitial(String location)
		{
			cacheChartboostInterstitial();
		}

		@Override
		public void didDisplayInterstitial(String location)
		{
		}

		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error)
		{
			// Only NO_AD_FOUND triggers a new cache request; any other error leaves no request
			// pending. The error is compared by its string form.
			if (String.valueOf(error).equals("NO_AD_FOUND"))
			{
				cacheChartboostInterstitial();
			}
		}

		@Override
		public void didFailToLoadRewardedVideo(String location,
				CBError.CBImpressionError error)
		{
			// A rewarded video that finds no ad is handled the same way as a completed one.
			if (String.valueOf(error).equals("NO_AD_FOUND"))
			{
				onRewardGranted();
			}
		}

		@Override
		public boolean shouldDisplayInterstitial(String location)
		{
			return true ;
		}

		@Override
		public boolean shouldRequestInterstitial(String location)
		{
			return true ;
		}
	};

	/**
	 * Should be executed in the onCreate event handler of the main Activity.
	 * This method sets up AdMob and Chartboost and starts loading the first
	 * interstitial.
	 * 
	 * @param activity
	 *            - The main Activity
	 * @param game
	 *            - The game
	 */
	public static void initialize(Activity activity, GLGame game)
	{
		AdManager.activity = activity ;
		AdManager.game = game ;
		// The interstitial is created and its listener attached before the first load, so
		// onAdLoaded can set admobLoaded.
		MobileAds.initialize(activity, "YOUR_ADMOB_APP_ID");
		admobInterstitial = new InterstitialAd(AdManager.activity);
		admobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		admobLoaded = false ;
		setAdMobListener();
		loadAdMobInterstitial();
		Chartboost.startWithAppId(AdManager.activity, "YOUR_CHARTBOOST_APP_ID",
				"YOUR_CHARTBOOST_APP_SIGNATURE");
		Chartboost.setDelegate(chartboostDelegate);
		Chartboost.setAutoCacheAds(true);
		Chartboost.onCreate(AdManager.activity);
		chartboostCached = false ;
		rewardedCached = false ;
		// AdMob is tried first. A cooldown of 30 lets the first showInterstitial call display at
		// once.
		admobFirst = true ;
		adCooldown = 30f ;
	}

	/**
	 * Shows an interstitial, alternating between AdMob and Chartboost
	 * 
	 * @return Whether ad was displayed
	 */
	public static boolean showInterstitial()
	{
		// Calls are rejected while adCooldown is below 30. Every successful show resets it to 0.
		if(adCooldown < 30f)
		{
			return false;
		}
		// Locking on the activity serializes callers of this method while they read and update the
		// flags.
		synchronized(activity)
		{
			Analytics.trackEvent("ADCALL", "interstitial", "adCall", 1);
			// The preferred network flips only when it is the one shown. After a fallback show the
			// preference stays, so if AdMob is preferred but unloaded and Chartboost shows, AdMob
			// is tried first again next time.
			if (admobFirst)
			{
				if (admobLoaded)
				{
					admobFirst = false ;
					showAdMobInterstitial();
					Analytics.trackEvent("ADMOB_SHOW", "interstitial", "show",
							1);
					adCooldown = 0f ;
					return true ;
				}
				else if (chartboostCached)
				{
					showChartboostInterstitial();
					Analytics.trackEvent("CB_SHOW", "interstitial", "show", 1);
					adCooldown = 0f ;
					return true ;
				}
			}
			else
			{
				if (chartboostCached)
				{
					admobFirst = true ;
					showChartboostInterstitial();
					Analytics.trackEvent("CB_SHOW", "interstitial", "show", 1);
					adCooldown = 0f ;
					return true ;
				}
				else if (admobLoaded)
				{
					showAdMobInterstitial();
					Analytics.trackEvent("ADMOB_SHOW", "interstitial", "show",
							1);
					adCooldown = 0f ;
					return true ;
				}
			}
			// Reached only when neither network has an ad ready.
			Analytics.trackEvent("ALL_FAILED", "interstitial", "failed", 1);
		}
		return false ;
	}

	/**
	 * Show an interstitial generated from AdMob
	 */
	public static void showAdMobInterstitial()
	{
		// The show is posted to the UI thread, so this returns before the ad appears. Cooldown and
		// analytics are updated before display.
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				admobInterstitial.show();
			}
		});
	}

	/**
	 * Show an interstitial generated from Chartboost
	 */
	public static void showChartboostInterstitial()
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// chartboostCached is cleared whether or not an ad is available, so a stale flag
				// does not claim a show again.
				if (Chartboost.hasInterstitial("Default"))
				{
					Chartboost.showInterstitial("Default");
				}
				chartboostCached = false ;
			}
		});
	}

	/**
	 * Pauses Chartboost
	 */
	public static void pause()
	{
		Chartboost.onPause(activity);
	}

	/**
	 * Releases the AdMob interstitial and destroys Chartboost
	 */
	public static void destroy()
	{
		// The listener checks for null, so AdMob callbacks arriving after this neither set
		// admobLoaded nor request another load.
		admobInterstitial = null ;
		Chartboost.onDestroy(activity);
	}
	
	/**
	 * Starts Chartboost and caches an interstitial
	 */
	public static void start()
	{
		Chartboost.onStart(activity);
		cacheChartboostInterstitial();
		onRewardGranted();
	}

	/**
	 * Stops Chartboost
	 */
	public static void stop()
	{
		Chartboost.onStop(activity);
	}

	/**
	 * Resumes Chartboost
	 */
	public static void resume()
	{
		Chartboost.onResume(activity);
	}

	/**
	 * Passes through the Back key event. If Chartboost has an interstitial
	 * displaying it dismisses it, and returns true.
	 */
	public static boolean handleBackPressed()
	{
		return Chartboost.onBackPressed();
	}

	/**
	 * Loads ads from AdMob
	 */
	private static void loadAdMobInterstitial()
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				admobInterstitial.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	/**
	 * Sets the AdMob interstitial listener
	 */
	private static void setAdMobListener()
	{
		admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				if (admobInterstitial != null)
				{
					admobLoaded = true ;
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				if (admobInterstitial != null)
				{
					admobLoaded = false ;
					// A failed load is retried immediately, with no delay or retry limit.
					loadAdMobInterstitial();
				}
			}

			@Override
			public void onAdClosed()
			{
				if (admobInterstitial != null)
				{
					// A closed ad is used up, so the loaded flag is cleared and a fresh ad is
					// requested.
					admobLoaded = false ;
					loadAdMobInterstitial();
				}
			}
		});
	}

	/**
	 * Called when a Chartboost rewarded video completes or fails to load; does
	 * nothing
	 */
	private static void onRewardGranted()
	{
	}

	/**
	 * Caches an interstitial from Chartboost
	 */
	private static void cacheChartboostInterstitial()
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Chartboost.cacheInterstitial("Default");
			}
		});
	}
}

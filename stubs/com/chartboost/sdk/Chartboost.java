// Stand-in for the Chartboost SDK, which no package registry here serves: ads are cached per
// location at once, and a shown ad is closed on the main thread right after it is displayed.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost
{
	private static ChartboostDelegate delegate = new ChartboostDelegate();
	private static final Set<String> cached = new HashSet<>();
	private static String showing;
	private static int shows;

	/**
	 * Empty in this stub, so the app id and signature are ignored and nothing starts, whereas the
	 * real SDK starts its session with them.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature)
	{
	}

	public static void setDelegate(ChartboostDelegate delegate)
	{
		Chartboost.delegate = delegate;
	}

	public static void setAutoCacheAds(boolean autoCacheAds)
	{
	}

	public static void onCreate(Activity activity)
	{
	}

	public static void onStart(Activity activity)
	{
	}

	public static void onResume(Activity activity)
	{
	}

	public static void onPause(Activity activity)
	{
	}

	public static void onStop(Activity activity)
	{
	}

	public static void onDestroy(Activity activity)
	{
		cached.clear();
	}

	public static void cacheInterstitial(String location)
	{
		if (delegate.shouldRequestInterstitial(location))
		{
			cached.add(location);
			delegate.didCacheInterstitial(location);
		}
	}

	public static boolean hasInterstitial(String location)
	{
		return cached.contains(location);
	}

	public static void showInterstitial(String location)
	{
		if (!cached.contains(location))
		{
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
			return;
		}
		if (!delegate.shouldDisplayInterstitial(location))
		{
			return;
		}
		cached.remove(location);
		showing = location;
		final int show = ++shows;
		delegate.didDisplayInterstitial(location);
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				// Skipped if the back key already closed this ad.
				if (showing != null && shows == show)
				{
					close();
				}
			}
		});
	}

	public static boolean onBackPressed()
	{
		if (showing == null)
		{
			return false;
		}
		close();
		return true;
	}

	private static void close()
	{
		String location = showing;
		showing = null;
		delegate.didCloseInterstitial(location);
	}
}

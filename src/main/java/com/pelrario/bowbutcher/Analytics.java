package com.pelrario.bowbutcher;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Static class that uses a GoogleAnalytics instance initialized once during the
 * whole run of the game. This class is handy for tracking various data about
 * the game.
 */
public class Analytics
{
	public static GoogleAnalytics analytics ;
	public static Tracker tracker ;
	public static FirebaseAnalytics firebaseAnalytics ;

	/**
	 * Initialize GA analytics
	 * 
	 * @param context
	 *            - the Activity context used to initialize the analytics
	 *            instance
	 */
	public static void init(Activity context)
	{
		// init must run before any other method here; they use analytics and tracker without null
		// checks.
		analytics = GoogleAnalytics.getInstance(context);
		// A negative period turns off automatic dispatch. Hits are sent only when dispatch() is
		// called.
		analytics.setLocalDispatchPeriod(-1);
		tracker = analytics.newTracker("YOUR_GA_TRACKING_ID");
		firebaseAnalytics = FirebaseAnalytics.getInstance(context);
	}

	/**
	 * Tracks a view of the splash screen, starting a new session
	 */
	public static void trackSplashScreen()
	{
		tracker.setScreenName("SplashScreen");
		// This hit starts a new session; trackScreen does not.
		tracker.send(new HitBuilders.ScreenViewBuilder().setNewSession().build());
	}

	/**
	 * Tracks how many times a particular screen was viewed
	 * 
	 * @param screen
	 *            - the screen name to be displayed
	 */
	public static void trackScreen(String screen)
	{
		// The screen name stays set on the tracker, so later events also carry the last screen
		// named.
		tracker.setScreenName(screen);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * Tracks a particular event
	 * 
	 * @param category
	 *            - defined by the developer
	 * @param action
	 *            - defined by the developer
	 * @param label
	 *            - defined by the developer
	 * @param value
	 *            - defined by the developer
	 */
	public static void trackEvent(String category, String action, String label,
			long value)
	{
		tracker.send(new HitBuilders.EventBuilder().setCategory(category)
				.setAction(action).setLabel(label).setValue(value).build());
	}

	/**
	 * Dispatches the pending data immediately to servers
	 */
	public static void dispatch()
	{
		analytics.dispatchLocalHits();
	}
}

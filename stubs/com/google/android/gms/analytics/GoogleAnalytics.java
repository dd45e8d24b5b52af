// Stand-in for Google Analytics, which no package registry here serves: one shared instance
// whose dispatch writes its trackers' kept hits to the log (tag "GAv4") and clears them.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics
{
	private static GoogleAnalytics instance;
	private final List<Tracker> trackers = new ArrayList<>();

	private GoogleAnalytics()
	{
	}

	public static synchronized GoogleAnalytics getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public void setLocalDispatchPeriod(int seconds)
	{
	}

	public synchronized Tracker newTracker(String trackingId)
	{
		Tracker tracker = new Tracker();
		trackers.add(tracker);
		return tracker;
	}

	public synchronized void dispatchLocalHits()
	{
		for (Tracker tracker : trackers)
		{
			synchronized (tracker)
			{
				for (Map<String, String> hit : tracker.hits)
				{
					Log.i("GAv4", hit.toString());
				}
				tracker.hits.clear();
			}
		}
	}
}

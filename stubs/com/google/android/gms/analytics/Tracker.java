// Stand-in for Google Analytics' tracker, which no package registry here serves: it keeps each
// hit it is sent, with the screen name set at that time, until GoogleAnalytics dispatches them.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Tracker
{
	final List<Map<String, String>> hits = new ArrayList<>();
	private String screenName;

	public synchronized void setScreenName(String screenName)
	{
		this.screenName = screenName;
	}

	public synchronized void send(Map<String, String> params)
	{
		Map<String, String> hit = new LinkedHashMap<>(params);
		if (screenName != null)
		{
			hit.put("screen", screenName);
		}
		hits.add(hit);
	}
}

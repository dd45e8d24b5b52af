// Stand-in for Firebase Analytics, which no package registry here serves: the game only
// fetches the shared instance.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics
{
	private static final FirebaseAnalytics instance = new FirebaseAnalytics();

	private FirebaseAnalytics()
	{
	}

	public static FirebaseAnalytics getInstance(Context context)
	{
		return instance;
	}
}

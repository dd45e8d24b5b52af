// Stand-in for AdMob (Google Mobile Ads SDK), which no package registry here serves: there is
// nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds
{
	public static void initialize(Context context, String appId)
	{
	}
}

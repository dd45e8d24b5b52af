// Stand-in for the Chartboost SDK's delegate, which no package registry here serves: every
// callback does nothing, and both questions are answered yes.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public class ChartboostDelegate
{
	public void didCacheInterstitial(String location)
	{
	}

	public void didCacheRewardedVideo(String location)
	{
	}

	public void didClickInterstitial(String location)
	{
	}

	public void didCloseInterstitial(String location)
	{
	}

	public void didCompleteRewardedVideo(String location, int reward)
	{
	}

	public void didDismissInterstitial(String location)
	{
	}

	public void didDisplayInterstitial(String location)
	{
	}

	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
	{
	}

	public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error)
	{
	}

	public boolean shouldDisplayInterstitial(String location)
	{
		return true;
	}

	public boolean shouldRequestInterstitial(String location)
	{
		return true;
	}
}

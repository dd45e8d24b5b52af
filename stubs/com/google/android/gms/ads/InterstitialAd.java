// Stand-in for AdMob's interstitial, which no package registry here serves: a load fills at
// once, and a shown ad is closed on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		loaded = true;
		if (listener != null)
		{
			listener.onAdLoaded();
		}
	}

	public void show()
	{
		if (!loaded)
		{
			return;
		}
		loaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (listener != null)
				{
					listener.onAdClosed();
				}
			}
		});
	}
}

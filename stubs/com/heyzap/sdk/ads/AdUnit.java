// Stand-in for the Heyzap SDK: the fetch and display logic that InterstitialAd and IncentivizedAd share.
package com.heyzap.sdk.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

class AdUnit
{
	private final Set<String> available = new HashSet<String>();
	HeyzapAds.OnStatusListener statusListener;
	HeyzapAds.OnIncentiveResultListener incentiveListener;

	void fetch(final String tag)
	{
		final boolean online = HeyzapAds.isOnline();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (online)
				{
					available.add(tag);
					statusListener.onAvailable(tag);
				}
				else
					statusListener.onFailedToFetch(tag);
			}
		});
	}

	boolean isAvailable(String tag)
	{
		return available.contains(tag);
	}

	void display(final String tag)
	{
		final boolean shown = available.remove(tag);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!shown)
				{
					statusListener.onFailedToShow(tag);
					return;
				}
				statusListener.onShow(tag);
				statusListener.onHide(tag);
				// The blank video always plays to the end.
				if (incentiveListener != null)
					incentiveListener.onComplete(tag);
			}
		});
	}
}

// Stand-in for the RevMob SDK's fullscreen ad (an ad service, not rebuilt): its blank ad is received
// when made online and, when shown, is displayed and closes at once.
package com.revmob.ads.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.revmob.RevMobAdsListener;

public class RevMobFullscreen
{
	private final RevMobAdsListener listener;
	private boolean received = false;

	public RevMobFullscreen(final boolean online, final RevMobAdsListener listener)
	{
		this.listener = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				received = online;
				if (online)
					listener.onRevMobAdReceived();
				else
					listener.onRevMobAdNotReceived("No ad received");
			}
		});
	}

	public void show()
	{
		if (received)
		{
			listener.onRevMobAdDisplayed();
			listener.onRevMobAdDismissed();
		}
	}
}

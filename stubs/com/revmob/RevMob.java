// Stand-in for the RevMob SDK (an ad service, not rebuilt): the session starts and fullscreens are
// received only when the device is online; banners are logged and draw nothing.
package com.revmob;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.revmob.ads.interstitial.RevMobFullscreen;

public class RevMob
{
	public static RevMob startWithListener(Activity activity, final RevMobAdsListener listener)
	{
		final boolean online = isOnline(activity);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (online)
					listener.onRevMobSessionIsStarted();
				else
					listener.onRevMobSessionNotStarted("No network connection");
			}
		});
		return new RevMob();
	}

	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener)
	{
		return new RevMobFullscreen(isOnline(activity), listener);
	}

	public void createBanner(Activity activity, RevMobAdsListener listener)
	{
		Log.v("RevMob", "createBanner");
	}

	public void showBanner(Activity activity, int gravity)
	{
		Log.v("RevMob", "showBanner gravity=" + gravity);
	}

	private static boolean isOnline(Activity activity)
	{
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

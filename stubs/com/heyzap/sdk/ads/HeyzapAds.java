// Stand-in for the Heyzap SDK (an ad service, not rebuilt): ads are fetched only when the device is
// online, and each is a blank ad that closes at once.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class HeyzapAds
{
	public interface OnStatusListener
	{
		void onShow(String tag);

		void onClick(String tag);

		void onHide(String tag);

		void onFailedToShow(String tag);

		void onAvailable(String tag);

		void onFailedToFetch(String tag);

		void onAudioStarted();

		void onAudioFinished();
	}

	public interface OnIncentiveResultListener
	{
		void onComplete(String tag);

		void onIncomplete(String tag);
	}

	private static Activity activity;

	public static void start(String publisherId, Activity activity)
	{
		HeyzapAds.activity = activity;
	}

	public static boolean hasStarted()
	{
		return activity != null;
	}

	static boolean isOnline()
	{
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

// Stand-in for the Heyzap SDK's rewarded video (an ad service, not rebuilt); the logic is in AdUnit.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class IncentivizedAd
{
	private static final AdUnit unit = new AdUnit();

	public static void fetch(String tag) { unit.fetch(tag); }

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) { unit.statusListener = listener; }

	public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener listener) { unit.incentiveListener = listener; }

	public static boolean isAvailable(String tag) { return unit.isAvailable(tag); }

	public static void display(Activity activity, String tag) { unit.display(tag); }
}

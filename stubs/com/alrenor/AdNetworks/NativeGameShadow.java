// Stand-in for the game's native (C++) library, which is not rebuilt: a Robolectric shadow that
// writes each native call AdsHandler makes to the log, tag NativeGame, as name(arg, arg).
package com.alrenor.AdNetworks;

import android.text.TextUtils;
import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AdsHandler.class)
public class NativeGameShadow
{
	private static void call(String name, Object... args)
	{
		Log.i("NativeGame", name + "(" + TextUtils.join(", ", args) + ")");
	}

	@Implementation
	protected static void showNativeMessageBox(String title, String desc) { call("showNativeMessageBox", title, desc); }

	@Implementation
	protected static void bannerFailedToLoad(int id) { call("bannerFailedToLoad", id); }

	@Implementation
	protected static void bannerLoaded(int id) { call("bannerLoaded", id); }

	@Implementation
	protected static void interstitialReady(int id, String placmentId) { call("interstitialReady", id, placmentId); }

	@Implementation
	protected static void interstitialFailedToLoad(int id, String placmentId) { call("interstitialFailedToLoad", id, placmentId); }

	@Implementation
	protected static void rewardUser() { call("rewardUser"); }

	@Implementation
	protected static void signInStatus(int status) { call("signInStatus", status); }

	@Implementation
	protected static void checkApplicationInstalled(int value) { call("checkApplicationInstalled", value); }
}

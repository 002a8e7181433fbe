/*
 * Covers AdsHandler's helpers beyond the ad networks: the launch wiring, the Chartboost location
 * callbacks, the screenshot request, sharing, the network check and the installed-app check. Each
 * test asserts on what the call leaves behind: log lines, the next started intent, or static
 * fields on the renderer. The activity comes from GameTest, so AdsHandler.activity is set before
 * any call.
 */
package com.alrenor.AdNetworks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Test;

public class AdsHandlerTest extends GameTest
{
	@Test
	public void launchHandsTheActivityToAdsHandler()
	{
		// AppActivity.onCreate passes itself to AdsHandler.setup, and the same instance is what
		// AdsHandler keeps.
		assertSame(activity, AdsHandler.activity);
	}

	@Test
	public void chartboostEndLoopIsCrossPromotionAndOtherLocationsGameStart()
	{
		AdsHandler.GAStartServices("UA-1");
		AdsHandler.cb_loadedCallbackForLocation("cb_end_loop");
		AdsHandler.cb_failedCallbackForLocation("cb_main_menu");
		AdsHandler.cb_clickedCallbackForLocation("cb_end_loop");
		AdsHandler.cb_shownCallbackForLocation("cb_end_loop");
		// The location cb_end_loop maps to game_end, and any other location (here cb_main_menu)
		// maps to game_start, with id 6. Only the loaded and failed callbacks reach the game.
		// Clicked and shown produce analytics events only.
		assertEquals(asList("interstitialReady(6, game_end)", "interstitialFailedToLoad(6, game_start)"), log("NativeGame"));
		// On cb_end_loop, the click and shown events use the Cross Promotion category, while the
		// failure elsewhere is Monetization.
		assertEquals(asList(event("Monetization", "Ad Failed", "Interstitial Chartboost game_start"),
				event("Cross Promotion", "Ad Clicked", "Interstitial Chartboost game_end"),
				event("Cross Promotion", "Ad Served", "Interstitial Chartboost game_end")), log("GAv4"));
	}

	@Test
	public void screenshotNamesTheFileByTimeAndRaisesTheFlag()
	{
		int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		AdsHandler.saveScreenshotToGallery("shot");
		// The expected name is the given prefix, the day of month, an hour from 0 to 11, a minute
		// and a second up to 59, then a single 0 or 1; for example "shot_14_3_7_45_1".
		assertTrue(Cocos2dxRenderer.imageName, Cocos2dxRenderer.imageName.matches("shot_" + day + "_([0-9]|1[01])_[0-5]?[0-9]_[0-5]?[0-9]_[01]"));
		DisplayMetrics display = activity.getResources().getDisplayMetrics();
		assertEquals(display.widthPixels, Cocos2dxRenderer.width);
		assertEquals(display.heightPixels, Cocos2dxRenderer.height);
		// The size comes from the display metrics. The flag is a static left raised for the
		// renderer to act on.
		assertTrue(Cocos2dxRenderer.takeScreenshot);
	}

	@Test
	public void viralShareOffersPlainTextToAChooser()
	{
		AdsHandler.viralShare("Subject", "Come and play", "/sdcard/shot.png");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser title keeps its trailing space; an exact match needs it.
		assertEquals("Share to ... ", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The subject fills both EXTRA_SUBJECT and EXTRA_TITLE of the inner send intent.
		assertEquals("Subject", send.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("Come and play", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void networkIsPresentOnlyWithWifiOrMobileConnected()
	{
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", false));
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
		// With both Wi-Fi and mobile disconnected, the result is GPS_IS_SUSPENDED even though
		// launch set an active network.
		assertEquals(AdsHandler.GPS_IS_SUSPENDED, AdsHandler.NetworkIsPresent());
		// Connecting only the mobile entry, given the lower-case type name "mobile", is enough for
		// GPS_IS_CONNECTED.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "mobile", true));
		assertEquals(AdsHandler.GPS_IS_CONNECTED, AdsHandler.NetworkIsPresent());
	}

	@Test
	public void isApplicationInstalledAnswersAndReportsToTheGame()
	{
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.installed";
		shadowOf(activity.getPackageManager()).installPackage(installed);
		assertTrue(AdsHandler.isApplicationInstalled("com.example.installed"));
		assertFalse(AdsHandler.isApplicationInstalled("com.example.missing"));
		// Each check also tells the game, 1 for installed and 0 for missing, in call order.
		assertEquals(asList("checkApplicationInstalled(1)", "checkApplicationInstalled(0)"), log("NativeGame"));
	}
}

/*
 * Covers analytics hits and the Play Games sign-in delay. Sign-in state lives in the shared
 * preferences file "GPSPref", under GPSFirstSession and GPSDelaySession. Each GPS_Setup call
 * stands for one launch. A GameHelper log line marks a sign-in attempt, which also shows that
 * debug logging was switched on.
 */
package com.alrenor.AdNetworks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.util.Collections;

import org.junit.Test;

public class AnalyticsAndSignInTest extends GameTest
{
	@Test
	public void analyticsSendsToTheSharedTrackerOnceStarted()
	{
		AdsHandler.GASendEvent("Viral", "Button", "Early");
		AdsHandler.GASendScreenMeasure("Menu");
		// Before GAStartServices, both events and screens are dropped without error.
		assertTrue(log("GAv4").isEmpty());

		AdsHandler.GAStartServices("UA-1");
		AdsHandler.GASendEvent("Viral", "Button", "Share");
		AdsHandler.GASendScreenMeasure("Menu");
		AdsHandler.GAStartUniversalServices("UA-2", "Game");
		AdsHandler.GASendEvent("Viral", "Button", "Again");
		// The first event has no screen name because it precedes GASendScreenMeasure. The
		// universal tracker sends its own screen view with UA-2, yet the last event still goes out
		// on UA-1 with the screen Menu.
		assertEquals(asList(event("Viral", "Button", "Share"),
				"&tid=UA-1 &cd=Menu {&t=screenview}",
				"&tid=UA-2 &cd=Game {&t=screenview}",
				"&tid=UA-1 &cd=Menu {&t=event, &ec=Viral, &ea=Button, &el=Again, &ev=1}"), log("GAv4"));
	}

	@Test
	public void signInWaitsForTheSecondLaunchByDefault()
	{
		// With a counter of 1, the first launch only records state, and sign-in begins on the
		// second launch. In general, counter n gives launch n+1.
		AdsHandler.GPS_setSignInDelayCounter(1);
		SharedPreferences prefs = activity.getSharedPreferences("GPSPref", 0);
		AdsHandler.GPS_Setup();
		assertTrue(log("GameHelper").isEmpty());
		assertFalse(prefs.getBoolean("GPSFirstSession", true));
		assertEquals(1, prefs.getInt("GPSDelaySession", 0));

		AdsHandler.GPS_Setup();
		assertEquals(asList("beginUserInitiatedSignIn"), log("GameHelper"));
		// The stored delay does not change once sign-in has begun.
		assertEquals(1, prefs.getInt("GPSDelaySession", 0));
	}

	@Test
	public void signInStartsAtOnceWithTheFriendAppAndWaitsForAHigherCounter()
	{
		PackageInfo friend = new PackageInfo();
		friend.packageName = "com.werkidz.kidssafeworld";
		shadowOf(activity.getPackageManager()).installPackage(friend);
		AdsHandler.GPS_setSignInDelayCounter(3);
		AdsHandler.GPS_Setup();
		// With the friend package installed, sign-in starts on the first launch whatever the
		// counter.
		assertEquals(asList("beginUserInitiatedSignIn"), log("GameHelper"));

		shadowOf(activity.getPackageManager()).removePackage("com.werkidz.kidssafeworld");
		activity.getSharedPreferences("GPSPref", 0).edit().clear().commit();
		// Preferences are cleared so the count restarts: with counter 3, launches 1 to 3 add
		// nothing and launch 4 signs in.
		for (int launch = 1; launch <= 3; launch++)
			AdsHandler.GPS_Setup();
		assertEquals(1, log("GameHelper").size());
		AdsHandler.GPS_Setup();
		assertEquals(Collections.nCopies(2, "beginUserInitiatedSignIn"), log("GameHelper"));
	}
}

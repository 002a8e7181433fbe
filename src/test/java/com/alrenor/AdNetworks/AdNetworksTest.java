/*
 * Covers the RevMob and Heyzap ad flows, driven through AdsHandler's static calls on the activity
 * that GameTest launches. Each test makes its calls, then runs idle() so that callbacks posted to
 * the main looper fire. It then compares log lines: tag NativeGame for calls into the game, GAv4
 * for analytics hits and RevMob for banner calls. setOnline is switched before the call whose
 * outcome depends on it, because the network is read when a session starts or a fetch begins.
 */
package com.alrenor.AdNetworks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdNetworksTest extends GameTest
{
	/**
	 * Expected analytics line for each served RevMob interstitial at game_start; it carries UA-1,
	 * so GAStartServices("UA-1") must run first.
	 */
	private static final String REVMOB_SERVED = event("Monetization", "Ad Served", "Interstitial RevMob game_start");

	@Test
	public void revMobStartsShowsAndReplacesItsFullscreen()
	{
		// Analytics is started first because hits sent before a tracker exists are dropped.
		AdsHandler.GAStartServices("UA-1");
		AdsHandler.initRevMobServices();
		// The session-start result is posted to the main looper, so nothing reaches the game until
		// this runs.
		idle();
		// One session start reports readiness for both placements, game_start then game_end, with
		// id 17.
		assertEquals(asList("interstitialReady(17, game_start)", "interstitialReady(17, game_end)"), log("NativeGame"));
		// Gravity 48 is Gravity.TOP.
		assertTrue(log("RevMob").contains("showBanner gravity=48"));

		AdsHandler.initRevMobInterstitial();
		idle();
		AdsHandler.showRevMobInterstitial();
		idle();
		// The idle above lets the fullscreen used after the first show be received, so two
		// identical Served events show that the second show also found an ad.
		AdsHandler.showRevMobInterstitial();
		assertEquals(Collections.nCopies(2, REVMOB_SERVED), log("GAv4"));

		// Clearing here leaves only the lines made by the two banner calls below.
		ShadowLog.clear();
		AdsHandler.initRevMobBanner();
		AdsHandler.showRevMobBanner();
		// Banner init and show produce these four lines in this order, and both banner shows use
		// gravity 48.
		assertEquals(asList("createBanner", "initRevMobBanner", "showBanner gravity=48", "showBanner gravity=48"), log("RevMob"));
	}

	@Test
	public void revMobOfflineReportsFailureAndShowsNothing()
	{
		// Offline before the session starts, so the start fails and no ad is received.
		setOnline(false);
		AdsHandler.GAStartServices("UA-1");
		AdsHandler.initRevMobServices();
		idle();
		// Offline, only the game_start placement is reported, as a failure, where the online case
		// reports two ready placements.
		assertEquals(asList("interstitialFailedToLoad(17, game_start)"), log("NativeGame"));

		AdsHandler.initRevMobInterstitial();
		idle();
		AdsHandler.showRevMobInterstitial();
		idle();
		// A show with no received ad sends an Ad Failed event instead of Ad Served.
		assertEquals(asList(event("Monetization", "Ad Failed", "Interstitial RevMob game_start")), log("GAv4"));
		// Only the count is pinned: one native call beyond the session failure.
		assertEquals(2, log("NativeGame").size());
	}

	@Test
	public void heyzapInterstitialShowsAndFetchesAgain()
	{
		AdsHandler.GAStartServices("UA-1");
		AdsHandler.initHZInterstitial("game_start", 1);
		idle();
		// One fetch reports both game_start and game_end ready, with id 5.
		assertEquals(asList("interstitialReady(5, game_start)", "interstitialReady(5, game_end)"), log("NativeGame"));

		ShadowLog.clear();
		AdsHandler.showHZInterstitial("game_start");
		idle();
		assertEquals(asList(event("Monetization", "Ad Served", "Interstitial Heyzap game_start")), log("GAv4"));
		// Both ready lines appear again after the show, so a new fetch follows each display.
		assertEquals(asList("interstitialReady(5, game_start)", "interstitialReady(5, game_end)"), log("NativeGame"));
	}

	@Test
	public void heyzapInterstitialIgnoresNullAndUnfetchedPlacements()
	{
		AdsHandler.initHZInterstitial("game_start", 1);
		idle();
		ShadowLog.clear();
		AdsHandler.showHZInterstitial(null);
		AdsHandler.showHZInterstitial("game_mid");
		idle();
		// GAStartServices is not called in this test, so this empty log proves there were no
		// native calls or other logged output, not that no analytics event was attempted.
		assertTrue(ShadowLog.getLogs().isEmpty());
	}

	@Test
	public void heyzapRewardedVideoRewardsAndFetchesAgain()
	{
		AdsHandler.initHZIncentivizedAd();
		idle();
		// The rewarded video is fetched under the single placement game_incentive.
		assertEquals(asList("interstitialReady(5, game_incentive)"), log("NativeGame"));

		ShadowLog.clear();
		AdsHandler.showHZIncentivizedAd();
		idle();
		// A completed video rewards the user first, then fetches again.
		assertEquals(asList("rewardUser()", "interstitialReady(5, game_incentive)"), log("NativeGame"));
	}

	@Test
	public void heyzapOfflineFailsToFetchAndLeavesNoVideo()
	{
		AdsHandler.GAStartServices("UA-1");
		// Analytics starts while online. Going offline before the fetch makes it fail, which
		// reaches both the game and analytics.
		setOnline(false);
		AdsHandler.initHZInterstitial("game_start", 1);
		idle();
		assertEquals(asList("interstitialFailedToLoad(5, game_start)"), log("NativeGame"));
		assertEquals(asList(event("Monetization", "Ad Failed", "Interstitial Heyzap game_start")), log("GAv4"));

		setOnline(true);
		AdsHandler.initHZIncentivizedAd();
		idle();
		// The video was fetched while online, so it still plays and rewards. Only the refetch
		// after it, now offline, fails.
		setOnline(false);
		ShadowLog.clear();
		AdsHandler.showHZIncentivizedAd();
		idle();
		assertEquals(asList("rewardUser()", "interstitialFailedToLoad(5, game_incentive)"), log("NativeGame"));
		ShadowLog.clear();
		AdsHandler.showHZIncentivizedAd();
		idle();
		// With no video left, the show falls back to a native message box instead of a reward.
		assertEquals(asList("showNativeMessageBox(Video not Available!, Try Unlocking Character Later)"), log("NativeGame"));
	}
}

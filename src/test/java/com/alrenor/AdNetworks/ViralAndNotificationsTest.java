/*
 * Covers rating, the newsletter prompt and local notifications. Dialogs are answered through the
 * latest shown AlertDialog, then idle() runs whatever the click posted. Store visits are checked
 * by taking the next started activity, which consumes it, so each check sees a fresh intent. The
 * notification test schedules alarms, fires one by hand and inspects what the notification manager
 * received.
 */
package com.alrenor.AdNetworks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystem;

public class ViralAndNotificationsTest extends GameTest
{
	private void assertStorePageOpened()
	{
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The URI is built from the app's package name, com.alrenor.AdNetworks, not from the
		// argument given to rateApp.
		assertEquals("market://details?id=com.alrenor.AdNetworks", store.getDataString());
	}

	private static void click(int button)
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void rateAppOpensTheStorePage()
	{
		AdsHandler.rateApp("id");
		assertStorePageOpened();
	}

	@Test
	public void autoRateAppAsksFirst()
	{
		AdsHandler.autoRateApp("id");
		// Nothing is started until the user answers the dialog.
		assertNull(shadowOf(activity).getNextStartedActivity());
		click(AlertDialog.BUTTON_POSITIVE);
		assertStorePageOpened();

		AdsHandler.autoRateApp("id");
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// "Later" closes the dialog and starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void newsletterAnswersAreReported()
	{
		AdsHandler.GAStartServices("UA-1");
		AdsHandler.viralNewsletter();
		click(AlertDialog.BUTTON_POSITIVE);
		AdsHandler.viralNewsletter();
		click(AlertDialog.BUTTON_NEGATIVE);
		// Each answer sends one Viral/Button event, named NewsletterYes or NewsletterNo.
		assertEquals(asList(event("Viral", "Button", "NewsletterYes"), event("Viral", "Button", "NewsletterNo")), log("GAv4"));
	}

	@Test
	public void localNotificationIsPostedWhenItsAlarmFires()
	{
		long now = ShadowSystem.currentTimeMillis();
		AdsHandler.NN_setupLocalNotifications("Play", "Your garden misses you", 60);
		// Delays are in seconds: 60 becomes 60000 ms, and 2592000 (30 days) becomes 2592000000 ms,
		// which is larger than Integer.MAX_VALUE (2147483647), so the expected trigger time holds
		// only if the delay is computed as a long.
		AdsHandler.NN_setupLocalNotifications("Come back", "Your garden is growing", 2592000);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(2, scheduled.size());
		assertEquals(AlarmManager.RTC_WAKEUP, scheduled.get(0).getType());
		// The 5000 ms tolerance covers the time between reading now and scheduling.
		assertEquals(now + 60000L, scheduled.get(0).getTriggerAtMs(), 5000);
		assertEquals(now + 2592000000L, scheduled.get(1).getTriggerAtMs(), 5000);

		// Only the first alarm fires, so exactly one notification is expected, carrying the first
		// call's title and text.
		alarms.fireAlarm(scheduled.get(0));
		idle();
		List<Notification> posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, posted.size());
		Notification notification = posted.get(0);
		assertEquals("Play", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your garden misses you", notification.extras.getString(Notification.EXTRA_TEXT));
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		// A tap opens the package's launch activity, which is AppActivity.
		assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
	}
}

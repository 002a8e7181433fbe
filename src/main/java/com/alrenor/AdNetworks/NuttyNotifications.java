package com.alrenor.AdNetworks;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Posts the local notification that NN_setupLocalNotifications scheduled: title the "action"
 * extra, text the "body" extra; a tap opens the app. Each receiver serves one alarm, so it then
 * unregisters itself.
 */
public class NuttyNotifications extends BroadcastReceiver
{
	private static int notificationId = 0;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Notification notification = new Notification.Builder(context)
			.setContentTitle(intent.getStringExtra("action"))
			.setContentText(intent.getStringExtra("body"))
			.setSmallIcon(context.getApplicationInfo().icon)
			.setAutoCancel(true)
			.setContentIntent(PendingIntent.getActivity(context, 0, launch, 0))
			.build();
		NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(++notificationId, notification);
		context.unregisterReceiver(this);
	}
}

package com.alrenor.AdNetworks;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the store.
 */
public class RateAppTask implements Runnable
{
	public void run()
	{
		AdsHandler.activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + AdsHandler.activity.getPackageName())));
	}
}

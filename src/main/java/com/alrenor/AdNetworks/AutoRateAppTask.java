package com.alrenor.AdNetworks;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks whether to rate the app; yes opens the store page, no only closes the dialog.
 */
public class AutoRateAppTask implements Runnable
{
	public void run()
	{
		new AlertDialog.Builder(AdsHandler.activity)
			.setTitle("Rate")
			.setMessage("Enjoying the game? Please rate it.")
			.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					new RateAppTask().run();
				}
			})
			.setNegativeButton("Later", null)
			.show();
	}
}

// Stand-in for Google Analytics v4's tracker: send writes one log line a hit, tag GAv4, with the
// tracker's id, its screen name when set, and the hit's parameters, instead of reporting to Google.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker
{
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId)
	{
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName)
	{
		this.screenName = screenName;
	}

	public void enableAdvertisingIdCollection(boolean enabled)
	{
		// No advertising id is collected here: hits only go to the log.
	}

	public void send(Map<String, String> params)
	{
		Log.i("GAv4", "&tid=" + trackingId + (screenName != null ? " &cd=" + screenName : "") + " " + params);
	}
}

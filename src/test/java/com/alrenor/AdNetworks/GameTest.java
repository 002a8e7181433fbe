/*
 * Base for every test class. Before each test it clears statics left by earlier tests, launches
 * AppActivity through Robolectric so that its onCreate runs AdsHandler.setup, marks the device
 * online and empties the log. The helpers set connectivity, run posted main-looper work and read
 * log messages by tag. event() builds the exact analytics line expected for a UA-1 event.
 */
package com.alrenor.AdNetworks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.heyzap.sdk.ads.HeyzapAds;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Launches the game as the program does; statics that outlive a test are cleared first. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	protected AppActivity activity;

	@Before
	public void launch() throws Exception
	{
		// Clearing the tracker puts analytics back to not started; a tracker left by an earlier
		// test would make pre-start hits appear.
		clearStatic(AdsHandler.class, "tracker");
		// Cleared so that the Heyzap start state from an earlier test does not carry over.
		clearStatic(HeyzapAds.class, "activity");
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Set after launch because the connectivity service is taken from the activity.
		setOnline(true);
		// Output from the launch is dropped so that assertions see only the test's own calls.
		ShadowLog.clear();
	}

	private static void clearStatic(Class<?> owner, String name) throws Exception
	{
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		// A null target object sets a static field.
		field.set(null, null);
	}

	protected void setOnline(boolean online)
	{
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is read as offline.
		shadowOf(connectivity).setActiveNetworkInfo(online ? network(ConnectivityManager.TYPE_WIFI, "WIFI", true) : null);
	}

	protected static NetworkInfo network(int type, String typeName, boolean connected)
	{
		NetworkInfo network = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
		// newInstance takes no type name, so it is written into mTypeName, the field that
		// getTypeName returns.
		ReflectionHelpers.setField(network, "mTypeName", typeName);
		return network;
	}

	protected static void idle()
	{
		// Runs every task already posted to the main looper. Posted ad callbacks fire only here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static List<String> log(String tag)
	{
		// Keeps only the messages of that tag, in the order they were logged.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	protected static String event(String category, String action, String label)
	{
		// Always UA-1 with no screen name, so it matches only events sent after
		// GAStartServices("UA-1") and before any screen is set. event("Viral", "Button", "Share")
		// gives "&tid=UA-1 {&t=event, &ec=Viral, &ea=Button, &el=Share, &ev=1}".
		return "&tid=UA-1 {&t=event, &ec=" + category + ", &ea=" + action + ", &el=" + label + ", &ev=1}";
	}
}

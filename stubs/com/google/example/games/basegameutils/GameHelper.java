// Stand-in for the Play Games GameHelper (a Google sign-in service, not rebuilt): there is no Play
// Games service here, so it never signs in on its own and every user-initiated sign-in fails.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.util.Log;

public class GameHelper
{
	public interface GameHelperListener
	{
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private boolean debugLog = false;
	private GameHelperListener listener;

	public GameHelper(Activity activity, int clientsToUse)
	{
	}

	public void enableDebugLog(boolean enabled)
	{
		debugLog = enabled;
	}

	public void setup(GameHelperListener listener)
	{
		this.listener = listener;
	}

	public void setMaxAutoSignInAttempts(int max)
	{
		// No automatic sign-in is ever attempted here.
	}

	public void beginUserInitiatedSignIn()
	{
		if (debugLog)
			Log.d("GameHelper", "beginUserInitiatedSignIn");
		listener.onSignInFailed();
	}
}

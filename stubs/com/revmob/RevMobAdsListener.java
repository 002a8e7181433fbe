// Stand-in for the RevMob SDK's listener (an ad service, not rebuilt): the callbacks AdsHandler overrides.
package com.revmob;

public interface RevMobAdsListener
{
	void onRevMobSessionIsStarted();

	void onRevMobSessionNotStarted(String message);

	void onRevMobAdReceived();

	void onRevMobAdNotReceived(String message);

	void onRevMobAdDismissed();

	void onRevMobAdClicked();

	void onRevMobAdDisplayed();
}

/*
 * Static bridge between the cocos2d-x game and Android-side services: ad networks, analytics, Play
 * Games sign-in, sharing, screenshots, local notifications and connectivity checks. setup must run
 * first, because most methods use the stored activity as their context or to post work onto the UI
 * thread. SDK listeners report results back to the game through native callbacks such as
 * interstitialReady and interstitialFailedToLoad, tagged with a network id and a placement string.
 * The same listeners log served, clicked and failed hits through GASendEvent, which sends only
 * once GAStartServices has created the shared tracker.
 */
package com.alrenor.AdNetworks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.example.games.basegameutils.GameHelper;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.tkxel.ads.NuttyNewsletter;
import com.tkxel.ads.listeners.NewsletterEventListener;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * Holds only static state and static methods, so every caller shares one activity, one analytics
 * tracker and one set of ad SDK objects.
 */
public class AdsHandler
{
	
	/**
	 * Category strings for GASendEvent; the ad callbacks use the cross promotion category only for
	 * the game_end location and monetization for the rest.
	 */
	public static final String GA_CATEGORY_TYPE_MONETIZATION_V2= "Monetization";
	public static final String GA_CATEGORY_TYPE_CROSSPROMOTION	= "Cross Promotion";

	public static final String GA_ACTION_TYPE_AD_SERVED		= "Ad Served";
	public static final String GA_ACTION_TYPE_AD_CLICKED	= "Ad Clicked";
	public static final String GA_ACTION_TYPE_AD_FAILED		= "Ad Failed";
	
	/**
	 * Network ids passed as the first argument to the native banner and interstitial callbacks, so
	 * the game can tell which network reported.
	 */
	private static final int ID_HOUSE_AD 			= -1;
	private static final int ID_iADS 				= 1;
	private static final int ID_LEADBOLT 			= 2;
	private static final int ID_PLAYHAVEN 			= 3;
	private static final int ID_INMOBI 				= 4;
	private static final int ID_HEYZAP 				= 5;
	private static final int ID_CHARTBOOST 			= 6;
	private static final int ID_ADCOLONY 			= 7;
	private static final int ID_ADMOB 				= 8;
	private static final int ID_VUNGLE				= 9;
	private static final int ID_MOBIGIRL			= 10;
	private static final int ID_AIRPUSH				= 11;
	private static final int ID_FLURRY				= 13;
	private static final int ID_STARTAPP			= 14;
	private static final int ID_APPNEXT				= 15;
	private static final int ID_MOBILECORE			= 16;
	private static final int ID_REVMOB				= 17;
	
	/**
	 * Placement strings sent with the network id to the native interstitial callbacks;
	 * game_incentive is also the fixed Heyzap rewarded-video placement.
	 */
	private static final String PLACEMENT_ID_GAME_SRT="game_start";
	private static final String PLACEMENT_ID_GAME_MID="game_mid";
	private static final String PLACEMENT_ID_GAME_END="game_end";
	private static final String PLACEMENT_ID_GAME_INC="game_incentive";
	
	/**
	 * Sign-in status codes for signInStatus; NetworkIsPresent reuses GPS_IS_CONNECTED and
	 * GPS_IS_SUSPENDED as its return values.
	 */
	public static final int GPS_IS_CONNECTED = 0;
	public static final int GPS_IS_FAILED = 1;
	public static final int GPS_IS_SUSPENDED = 2;
	/**
	 * Created by GPS_Setup and stays null until that runs.
	 */
	public static GameHelper gameHelper;
	
	private static boolean showAdMobBanner = false;
	private static boolean failedAdMobBanner = false;
	private static Bitmap bitmap;
	/**
	 * Set by setup; methods that touch the activity throw NullPointerException if they run before
	 * it.
	 */
	static Cocos2dxActivity activity = null;
	/**
	 * Held in memory only, so the numbering starts again at 1 in each new process.
	 */
	private static int notificationCouter = 0;
	
	public static void setup(Cocos2dxActivity mainActivity) 
	{		
		activity = mainActivity;
		
	}

    /**
     * Both are assigned by GAStartServices; while tracker is null, GASendScreenMeasure and
     * GASendEvent send nothing.
     */
    private static GoogleAnalytics googleAnalytics;
    private static Tracker tracker;
    
    /**
     * Only the location "cb_end_loop" maps to the game_end placement and the cross promotion
     * category; any other location counts as game_start. A null location throws here, because
     * equals is called on it.
     */
    public static void cb_failedCallbackForLocation(String location) 
    {
		if(location.equals("cb_end_loop"))
		{
			interstitialFailedToLoad(AdsHandler.ID_CHARTBOOST, PLACEMENT_ID_GAME_END);
			AdsHandler.GASendEvent(AdsHandler.GA_CATEGORY_TYPE_CROSSPROMOTION, AdsHandler.GA_ACTION_TYPE_AD_FAILED, "Interstitial Chartboost game_end");
		}
		else
		{
			interstitialFailedToLoad(AdsHandler.ID_CHARTBOOST, PLACEMENT_ID_GAME_SRT);
			AdsHandler.GASendEvent(AdsHandler.GA_CATEGORY_TYPE_MONETIZATION_V2, AdsHandler.GA_ACTION_TYPE_AD_FAILED, "Interstitial Chartboost game_start");
		}
	}
    
    /**
     * Uses the same location mapping as the failure callback, so the game sees a ready
     * interstitial on the matching placement.
     */
    public static void cb_loadedCallbackForLocation(String location) 
    { 
			if(location.equals("cb_end_loop"))
    			interstitialReady(AdsHandler.ID_CHARTBOOST, PLACEMENT_ID_GAME_END);
    		else
    			interstitialReady(AdsHandler.ID_CHARTBOOST, PLACEMENT_ID_GAME_SRT);
	}
    
    /**
     * Logs a click only; nothing is sent to the native side.
     */
    public static void cb_clickedCallbackForLocation(String location) 
    {
		if(location.equals("cb_end_loop"))
		{
			AdsHandler.GASendEvent(AdsHandler.GA_CATEGORY_TYPE_CROSSPROMOTION, AdsHandler.GA_ACTION_TYPE_AD_CLICKED, "Interstitial Chartboost game_end");
		}
		else
		{
			AdsHandler.GASendEvent(AdsHandler.GA_CATEGORY_TYPE_MONETIZATION_V2, AdsHandler.GA_ACTION_TYPE_AD_CLICKED, "Interstitial Chartboost game_start");
		}
	}
    
	/**
	 * Logs the served hit; the label names the placement picked by the same "cb_end_loop" test.
	 */
	public static void cb_shownCallbackForLocation(String location) 
	{
		if(location.equals("cb_end_loop"))
		{
			AdsHandler.GASendEvent(AdsHandler.GA_CATEGORY_TYPE_CROSSPROMOTION, AdsHandler.GA_ACTION_TYPE_AD_SERVED, "Interstitial Chartboost game_end");
		}
		else
		{
			AdsHandler.GASendEvent(AdsHandler.GA_CATEGORY_TYPE_MONETIZATION_V2, AdsHandler.GA_ACTION_TYPE_AD_SERVED, "Interstitial Chartboost game_start");
		}
	}
	  
	//GPGS method for connecting
		public static void GPS_Setup()
		{
			gameHelper = new GameHelper(activity, 3);
			gameHelper.enableDebugLog(true);
			gameHelper.setup(new GameHelper.GameHelperListener() 
			{       
				
				@Override
				public void onSignInSucceeded() 
				{
				}
				@Override
				public void onSignInFailed(){
				}
			});
			
			// With zero automatic attempts, sign-in in this method is started by the explicit
			// beginUserInitiatedSignIn calls below.
			gameHelper.setMaxAutoSignInAttempts(0);
			
			SharedPreferences sharedPref = activity.getSharedPreferences("GPSPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor sharedPrefEditor;
			// Example with defaults (delay counter 1) and the package absent. Session 1: the
			// first-session flag reads true, so the else branch clears it and raises the count to
			// 1. Session 2: the flag is false and 1 >= 1, so sign-in starts. If the package is
			// installed, session 1 signs in at once.
			if(isApplicationInstalled("com.werkidz.kidssafeworld") && sharedPref.getBoolean("GPSFirstSession",true) ){	
				
				gameHelper.beginUserInitiatedSignIn();	
				
					// The first-session flag is cleared here so this branch runs at most once per
					// saved preferences; later sessions go through the delay test.
					sharedPrefEditor = sharedPref.edit();
			sharedPrefEditor.putBoolean("GPSFirstSession", false);
			sharedPrefEditor.putInt("GPSDelaySession", sharedPref.getInt("GPSDelaySession",0)+1);
			sharedPrefEditor.commit();			
			}
			else if( !sharedPref.getBoolean("GPSFirstSession",true) 
					&& sharedPref.getInt("GPSDelaySession",0) >= signInDelayCounter ) 
		{
				gameHelper.beginUserInitiatedSignIn();
		}
			else
			{	
				sharedPrefEditor = sharedPref.edit();
				sharedPrefEditor.putBoolean("GPSFirstSession", false);
				sharedPrefEditor.putInt("GPSDelaySession", sharedPref.getInt("GPSDelaySession",0)+1);
				// commit writes synchronously, so the next launch reads the updated flag and
				// count.
				sharedPrefEditor.commit();			
			}
}
	
	/**
	 * Must be called before GPS_Setup to affect that session, because GPS_Setup reads the value
	 * once.
	 */
	public static void GPS_setSignInDelayCounter(int counterValue){

		signInDelayCounter = counterValue;
	}
	
	/**
	 * Default delay: sign-in begins on the first session whose stored count has reached 1.
	 */
	private static int signInDelayCounter = 1;
	
	/**
	 * The tracker built here is local and not stored; it sends one app view with appName as the
	 * screen name. Later events go through the tracker from GAStartServices.
	 */
	public static void GAStartUniversalServices(String servicesID, String appName)
    {
   	  GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
   	  
   	  Tracker trackerAllApps = analytics.newTracker(servicesID);   
   	  if(trackerAllApps != null)
   	  {
		  trackerAllApps.setScreenName(appName);
		  trackerAllApps.send(new HitBuilders.AppViewBuilder().build());
			
		  trackerAllApps.enableAdvertisingIdCollection(true);
  	  }
    }
   	  /**
   	   * Calling again replaces the shared tracker, and later hits go to the new services id.
   	   */
   	  public static void GAStartServices(String servicesID)
      {
     	  googleAnalytics = GoogleAnalytics.getInstance(activity);
           
         tracker = googleAnalytics.newTracker(servicesID);
        
         tracker.enableAdvertisingIdCollection(true);
     
        
      }
      /**
       * The screen name is set on the tracker itself, so later events from the same tracker also
       * carry it.
       */
      public static void GASendScreenMeasure(String screenID)
      {
    	  if (tracker!=null)
    	  {
	            tracker.setScreenName(screenID);
	            tracker.send(new HitBuilders.AppViewBuilder().build());
    	  }
      }
     /**
      * The event value is always 1, so summing values in reports counts the events.
      */
     public static void GASendEvent(String categoryID, String actionID, String labelID)
     {
   	  if (tracker!=null)
   	  {	 	  
   		  tracker.send(new HitBuilders.EventBuilder()
      		.setCategory(categoryID)
      		.setAction(actionID)
      		.setLabel(labelID)
      		.setValue(1)
      		.build());

   	  }
     }
	
	public static void startAirPushSmartAds()
	{
		
	}
	
	public static void startAirPushAllAds()
	{
			
	}
	public static void startLeadBoltPushServices(String leadboltId)
	{
		
	}	
	
	public static void pauseLeadBoltPushServices(String leadboltId)
	{
		
	}	

	public static void resumeLeadBoltPushServices(String leadboltId)
	{
		
	}	
	
	public static void startLeadBoltServices(String leadboltId)
	{
	}	
	
	public static void hideLeadBoltBannerAd()
	{
		
	}
	
	public static void startLeadBoltAppWallServices(String leadboltId)
	{
		
		
	}
	
	public static void initializeVungle(String vungleID)
	{
		
		
	}
	
	public static void playVungleAd()
	{
		
	}
	
	public static void playIncentivizedVungleAd()
	{
			
	}
	
	public static void stopVungleAd()
	{
	}
	
	/**
	 * Native methods are bound through JNI to the game's native library and must be registered
	 * there before the first call.
	 */
	native static void showNativeMessageBox(String title, String desc);
	private native static void bannerFailedToLoad(int id);
	private native static void bannerLoaded(int id);
	native static void interstitialReady(int id, String placmentId);
	native static void interstitialFailedToLoad(int id, String placmentId);
	native static void rewardUser();
	public native static void signInStatus(int status);
	
	/**
	 * rateId is only logged; the task runs on the UI thread.
	 */
	public static void rateApp(final String rateId) 
	{
		Log.d("Rate It", "Rate it received with Id: " + rateId);
		activity.runOnUiThread(new RateAppTask());
	}
	
	public static void autoRateApp(final String rateId)
	{
		Log.d("Auto Rate It", "Rate it received with Id: " + rateId);
		activity.runOnUiThread(new AutoRateAppTask());
	}
	
	public static void flurryStartSession(final String appId)
	{
	}
	
	public static void flurryLogEvent(final String event)
	{
	}
	
	public static void flurryAdsInitializeAds()
	{
	}
	
	public static void flurryAdsFetchAdsForSpace(final String Space)
	{
	}
	
	public static void flurryAdsDisplayAdsForSpace(final String Space)
	{
	}
	
	public static void flurryAdsForSpaceJNI(final String Space)
    {
	}
	
	/// AdColony Ads Initialization
	public static void adcolonyInitialize(String appId)
	{
	}
	
	/// AdColony Ads Video Play
	public static void adcolonyPlayVideo(String zoneId)
	{
	}
	
	/// FB
	
	public static void postFBStory(String imagePath) {
	
	}

	private static Bitmap makeBitmap()
	{
		return null;
	}
	
	/// AdMob Ads /////////////////////////////////////////////////////////////////
	public static void adMobInitializeInterstaial(String interstatialId)
	{
	}

	
	public static void adMobPresentInterstaial() 
	{
	}

	public static void adMobInitOnCreateBanner(String bannerId) 
	{
	}
	
	public static void adMobHideBanner() 
	{
	}

	public static void adMobInitializeBanner(final String bannerId)
	{
	}

	/// Mobile Core Ads ///////////////////////////////////////////////////////////
	public static void initMobileCoreServicesForInterstitial()
	{
	}
	
	public static void initMobileCoreServicesForStikeez()
	{
	}
	
	public static void showMobileCoreStickeez()
	{
		
	}
	
	public static void showMobileCoreInterstitial()
	{
				
	}
	
	/// Rev Mob Ads ///////////////////////////////////////////////////////////////
	static RevMob 				revmob;
	static RevMobAdsListener 	revmobListener;
	static RevMobFullscreen 	fullscreen;
	

	/**
	 * The listener is kept in revmobListener and reused for fullscreen and banner creation, so
	 * every RevMob ad reports through these callbacks.
	 */
	public static void initRevMobServices()
	{
		Log.v("RevMob", "initRevMobServices");
		
		// The callbacks use revmob, so they depend on startWithListener having returned and
		// assigned it before any callback fires.
		revmob = RevMob.startWithListener(activity, revmobListener = new RevMobAdsListener() {
		    @Override
		    public void onRevMobSessionIsStarted() {
		        Log.v("RevMob", "RevMob session is started.");		        
		        revmob.showBanner(activity, Gravity.TOP);	
		        
		        // One started session marks both placements ready, but failure below is reported
		        // only for game_start.
		        interstitialReady(AdsHandler.ID_REVMOB, PLACEMENT_ID_GAME_SRT);
				interstitialReady(AdsHandler.ID_REVMOB, PLACEMENT_ID_GAME_END);
		    }

		    @Override
		    public void onRevMobSessionNotStarted(String message) {
		        Log.v("RevMob", "RevMob session failed to start.");
				interstitialFailedToLoad(AdsHandler.ID_REVMOB, PLACEMENT_ID_GAME_SRT);
		    }

		    @Override
		    public void onRevMobAdReceived() {
		        Log.v("RevMob", "RevMob ad received.");
		    }

		    @Override
		    public void onRevMobAdNotReceived(String message) {
		        Log.v("RevMob", "RevMob ad not received.");
		        AdsHandler.GASendEvent(AdsHandler.GA_CATEGORY_TYPE_MONETIZATION_V2, AdsHandler.GA_ACTION_TYPE_AD_FAILED, "Interstitial RevMob game_start");
				interstitialFailedToLoad(AdsHandler.ID_REVMOB, PLACEMENT_ID_GAME_SRT);
		    }

		    @Override
		    public void onRevMobAdDismissed() {
		        Log.v("RevMob", "Ad dismissed.");		        
		        // A new fullscreen ad is created after each dismissal or click, so the next
		        // showRevMobInterstitial has a fresh ad to display.
		        fullscreen = revmob.createFullscreen(activity, revmobListener);
		    }

		    @Override
		    public void onRevMobAdClicked() {
		        Log.v("RevMob", "Ad clicked.");
		        AdsHandler.GASendEvent(AdsHandler.GA_CATEGORY_TYPE_MONETIZATION_V2, AdsHandler.GA_ACTION_TYPE_AD_CLICKED, "Interstitial RevMob game_start");
		        fullscreen = revmob.createFullscreen(activity, revmobListener);
		    }
			
		    @Override
		    public void onRevMobAdDisplayed() {
		        Log.v("RevMob", "Ad displayed.");
		        AdsHandler.GASendEvent(AdsHandler.GA_CATEGORY_TYPE_MONETIZATION_V2, AdsHandler.GA_ACTION_TYPE_AD_SERVED, "Interstitial RevMob game_start");
		    }
			
		});
	}

	/**
	 * Requires initRevMobServices first; otherwise revmob is null when the runnable runs.
	 */
	public static void initRevMobInterstitial()
	{
		Log.v("RevMob", "initRevMobInterstitial");
		
		activity.runOnUiThread(new Runnable() {
			public void run() {	
				fullscreen = revmob.createFullscreen(activity, revmobListener);
			}
		});
	}
	
	/**
	 * Also requires initRevMobServices first; it creates the banner and then shows it at the top
	 * of the screen.
	 */
	public static void initRevMobBanner()
	{
		revmob.createBanner(activity, revmobListener);
		Log.v("RevMob", "initRevMobBanner");
		showRevMobBanner();
	}
	
	public static void showRevMobBanner()
	{
		revmob.showBanner(activity, Gravity.TOP);
	}
	
	/**
	 * Does nothing if no fullscreen ad has been created yet; no failure is reported to the game.
	 */
	public static void showRevMobInterstitial()
	{
		Log.v("RevMob", "showRevMobInterstitial");
				
		activity.runOnUiThread(new Runnable() {
			public void run() {	
				if (fullscreen != null)
				{
					fullscreen.show();
				}
			}
		});
	}
	
	/// App Next Ads //////////////////////////////////////////////////////////////
		
	public static void initAppNextServices(final String developerId) 
	{
	}
	
	public static void initAppNextInterstitial()
	{
		Log.v("AppNext", "initAppNextInterstitial");
	}
	
	public static void showAppNextInterstitial()
	{
		Log.v("AppNext", "showAppNextInterstitial");
	}
	
	/// Start App Ads /////////////////////////////////////////////////////////////	
	public static void initStartAppServices(String developerId,
											String applicationId,
											boolean returnAd) 
	{
	}
	
	public static void initStartAppInterstitial()
	{
	}
	
	public static void showStartAppInterstitial()
	{
	}
	
	/// Play HAVEN ADD ///////////////////////////////////////////////////////
	
	public static void initializePHInterstial(String placementId)
	{
	}
	

	public static void showPMInterstial(final String placementId)
	{
	}
	
	/// Inmobi Ad ////////////////////////////////////////////////////////////////////////
	
	public static void IM_InitInterstitial(String inSid, long inScid){
		
	}
	
	public static void IM_ShowInterstitial(){
		
	}
	
	public static void IM_RefreshInterstitial(){
		
	}
	
	public static void IM_InitBanner(String inSid, long inScid) {
		
		
	}
	
	/// Heyzap Ad
	
	/*
	*Inititalize the Interstitial Ad
	*@param placement id and appstore Id
	*/
	
	public static void initHZInterstitial(final String placementId, final int appstoreId){
						
		activity.runOnUiThread(new Runnable() {
			public void run() {
			 
				if(!HeyzapAds.hasStarted() ){
					HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", activity);
				}
				
				InterstitialAd.fetch(placementId);
					
				InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
					
								@Override
								public void onShow(String tag) {
									Log.d("Heyzap", "onShow");
									AdsHandler.GASendEvent(AdsHandler.GA_CATEGORY_TYPE_MONETIZATION_V2, AdsHandler.GA_ACTION_TYPE_AD_SERVED, "Interstitial Heyzap game_start");
								}
								@Override
								public void onClick(String tag) {
									Log.d("Heyzap", "onClick");
									AdsHandler.GASendEvent(AdsHandler.GA_CATEGORY_TYPE_MONETIZATION_V2, AdsHandler.GA_ACTION_TYPE_AD_CLICKED, "Interstitial Heyzap game_start");
								}
								@Override
								public void onHide(String tag) {
									Log.d("Heyzap", "onHide");
									// Refetching when an ad is hidden keeps an interstitial loaded
									// for the next display.
									InterstitialAd.fetch(placementId);
								}
								@Override
								public void onFailedToShow(String tag) {
									Log.d("Heyzap", "onFailedToShow");
									interstitialFailedToLoad(AdsHandler.ID_HEYZAP, PLACEMENT_ID_GAME_SRT);
								}
								@Override
								public void onAvailable(String tag) {
									Log.d("Heyzap", "onAvailable");
									// One available ad is reported ready for both the game_start
									// and game_end placements.
									interstitialReady(AdsHandler.ID_HEYZAP, PLACEMENT_ID_GAME_SRT);
									interstitialReady(AdsHandler.ID_HEYZAP, PLACEMENT_ID_GAME_END);
								}
								   
								@Override
								public void onFailedToFetch(String tag) {
									Log.d("Heyzap", "onFetch");
									interstitialFailedToLoad(AdsHandler.ID_HEYZAP, PLACEMENT_ID_GAME_SRT);
									AdsHandler.GASendEvent(AdsHandler.GA_CATEGORY_TYPE_MONETIZATION_V2, AdsHandler.GA_ACTION_TYPE_AD_FAILED, "Interstitial Heyzap game_start");
								}

								@Override
								public void onAudioStarted() {
									Log.d("Heyzap", "onAudioStarted");
								}
								
								@Override
								public void onAudioFinished() {
									Log.d("Heyzap", "onAudioFinished");
								}
							});
			}
			});
				
	}
	
	
	/**
	*Show Interstitial Ad
	*/
	
	public static void showHZInterstitial(final String placmentId){
		
		activity.runOnUiThread(new Runnable() {
			public void run() {	
				if(placmentId!=null){
					if(InterstitialAd.isAvailable(placmentId) ){
						InterstitialAd.display(activity, placmentId);
					}
				}
			}
		});
	}
	
	
	/**
	 * Uses the fixed game_incentive placement. Both incentive outcomes refetch, so a new video
	 * loads whether or not the user finished the last one.
	 */
	public static void initHZIncentivizedAd(){
		
		activity.runOnUiThread(new Runnable() {
			public void run() {
				
				if(!HeyzapAds.hasStarted() ){
					HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", activity);
				}
				IncentivizedAd.fetch(PLACEMENT_ID_GAME_INC);
				
				IncentivizedAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
					@Override
					public void onShow(String tag) {
						Log.d("HeyzapIncentive", "onShow");
									
					}
					@Override
					public void onHide(String tag) {
						Log.d("HeyzapIncentive", "onHide");
						
					}
					@Override
					public void onFailedToShow(String tag) {
						Log.d("HeyzapIncentive", "onFailedToShow");
						
					}
					
					
					@Override
					public void onFailedToFetch(String tag) {
						Log.d("HeyzapIncentive", "onFailedToFetch");	
						interstitialFailedToLoad(AdsHandler.ID_HEYZAP, PLACEMENT_ID_GAME_INC);
					}
					@Override
					public void onClick(String tag) {
						Log.d("HeyzapIncentive", "onClick");
										
					}
					@Override
					public void onAvailable(String tag) {
						Log.d("HeyzapIncentive", "onAvailable");
						interstitialReady(AdsHandler.ID_HEYZAP, PLACEMENT_ID_GAME_INC);
						
					}

						@Override
						public void onAudioStarted() {
							Log.d("HeyzapIncentive", "onAudioStarted");
						}
						
						@Override
						public void onAudioFinished() {
							Log.d("HeyzapIncentive", "onAudioFinished");
						}
				});  
				
				IncentivizedAd.setOnIncentiveResultListener(new HeyzapAds.OnIncentiveResultListener() {
					
				    @Override
				    public void onIncomplete(String tag) {
				    	Log.d("HeyzapIncentive", "onIncomplete");	    	
				    	IncentivizedAd.fetch(PLACEMENT_ID_GAME_INC);
				    	showNativeMessageBox("Video not Completed!", "Try Unlocking Character Again");
				    }
				    @Override
				    public void onComplete(String tag) {
						Log.d("HeyzapIncentive", "onComplete");
						IncentivizedAd.fetch(PLACEMENT_ID_GAME_INC);
						// Only a completed video triggers the native reward; an incomplete one
						// shows a message box instead.
						rewardUser();
				    }
				});
			}
		});
	}
	
	/**
	 * If no video is loaded, the user sees a message box and nothing is fetched here.
	 */
	public static void showHZIncentivizedAd(){

		activity.runOnUiThread(new Runnable() {
			public void run() {	
				if(IncentivizedAd.isAvailable(PLACEMENT_ID_GAME_INC) ){
					IncentivizedAd.display(activity, PLACEMENT_ID_GAME_INC);
				}
				else
		    	{
		    		showNativeMessageBox("Video not Available!", "Try Unlocking Character Later");
		    	}
			}
		});
		
	}

	public static void saveScreenshotToGallery(final String imageName)
	{
		activity.runOnUiThread(new Runnable() {
			public void run() {	
				// Example: "shot" on day 5 at 3:07:09 PM gives "shot_5_3_7_9_1". HOUR runs from 0
				// to 11, AM_PM is 0 or 1, and fields are not zero-padded. Each getInstance reads
				// the clock again, so the fields can straddle a second.
				Cocos2dxRenderer.imageName = imageName+"_"+Calendar.getInstance().get(Calendar.DAY_OF_MONTH)+"_"+
											Calendar.getInstance().get(Calendar.HOUR)+"_"+Calendar.getInstance().get(Calendar.MINUTE)+"_"+
											Calendar.getInstance().get(Calendar.SECOND)+"_"+Calendar.getInstance().get(Calendar.AM_PM);
				
				Cocos2dxRenderer.width = activity.getWindow().getWindowManager().getDefaultDisplay().getWidth();
				Cocos2dxRenderer.height = activity.getWindow().getWindowManager().getDefaultDisplay().getHeight();
				
				// Raised only after the name and size are filled in, so whatever reads the flag
				// finds them set.
				Cocos2dxRenderer.takeScreenshot = true;
			}
		});
	}
	
	/**
	 * Sends subject and text as plain text through a system chooser; imagePath is not attached.
	 */
	public static void viralShare(final String subject, final String text, final String imagePath)
	{
		activity.runOnUiThread(new Runnable() {
			public void run() {	
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				sendIntent.putExtra(Intent.EXTRA_TITLE, subject);
				sendIntent.putExtra(Intent.EXTRA_TEXT, text);
				
				// MIME
				sendIntent.setType("text/plain");
				
				activity.startActivity(Intent.createChooser(sendIntent, "Share to ... "));
			}
		});
	}
	
	public static void viralNewsletter() 
	{
		Log.d("Subscriber Newsletter", "Subscriber to newsletter dialog.");
		activity.runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				// Both buttons log an event under the "Viral" category, with the button choice as
				// the label.
				NuttyNewsletter.getInstance().showNewsletterSubscribeDialog(activity, new NewsletterEventListener() {

					@Override
					public void onNewsletterYesButtonClick() {
						AdsHandler.GASendEvent("Viral", "Button", "NewsletterYes");
					}

					@Override
					public void onNewsletterNoButtonClick() {
						AdsHandler.GASendEvent("Viral", "Button", "NewsletterNo");
					}
					
				});	
			}
		});
	}
	
	
	/// LOCAL NOTIFICATION
	
	
	public static void NN_setupLocalNotifications(String actionText, String bodyText, int delayInSec)
	{
		Log.d("Local Notifications", "Action: " + actionText + " | Body: " + bodyText + " | Period: " + delayInSec);
		// Each call registers a new receiver under a new action, "LegSpa" plus the counter, so
		// several pending notifications do not replace one another. It is held by the application,
		// not the activity, and unregisters itself once its alarm has fired.
		NuttyNotifications br = new NuttyNotifications();
		notificationCouter++;
		activity.getApplicationContext().registerReceiver(br, new IntentFilter("LegSpa"+ notificationCouter));	
		
		Intent intent = new Intent("LegSpa"+ notificationCouter);
		intent.putExtra("body", bodyText);
		intent.putExtra("action", actionText);
		

		// Request code and flags are 0, but each intent has its own action, so PendingIntents do
		// not match one another and each call schedules a separate alarm.
		PendingIntent pi = PendingIntent.getBroadcast(activity, 0, intent, 0);
		AlarmManager am = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
		// For example, 60 gives 60000 ms. RTC_WAKEUP fires at wall-clock time even when the device
		// is asleep.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+(delayInSec*1000L), pi); 
	}

	
	public static int NetworkIsPresent()
	{
		
		ConnectivityManager connect = (ConnectivityManager)activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo[] netInfo = connect.getAllNetworkInfo();
	    
	    boolean haveConnectedWifi = false;
	    boolean haveConnectedMobile = false;

	    // Only the WIFI and MOBILE type names are checked; other network types never count as
	    // connected, and an empty array yields GPS_IS_SUSPENDED.
	    for (NetworkInfo ni : netInfo) 
	    {
	        if (ni.getTypeName().equalsIgnoreCase("WIFI"))
	            if (ni.isConnected())
	                haveConnectedWifi = true;
	        if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
	            if (ni.isConnected())
	                haveConnectedMobile = true;
	    }
	    
	    // Returns GPS_IS_CONNECTED (0) when either is connected and GPS_IS_SUSPENDED (2)
	    // otherwise. Callers must compare against those values, not a boolean.
	    if(haveConnectedWifi || haveConnectedMobile)
	    {
	    	return GPS_IS_CONNECTED;
	    	
	    }
	    else
	    {
	    	return GPS_IS_SUSPENDED;
	    }
	}
	
	/**
	 * Tests whether the package exists: getPackageInfo throws NameNotFoundException when it does
	 * not. Each call also reports 1 or 0 to the native side, including the call made from
	 * GPS_Setup.
	 */
	public static boolean isApplicationInstalled(final String appPackageName)
	{
		boolean app_installed = false;
	    final PackageManager packageManager = activity.getPackageManager();
	    try
	    {
	        packageManager.getPackageInfo(appPackageName, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	        checkApplicationInstalled(1);
	    } 
	    catch (PackageManager.NameNotFoundException ex) 
	    {
	        app_installed = false;
	        checkApplicationInstalled(0);
	    }
	    return app_installed;
	}
	
	/**
	 * Receives 1 when the package was found and 0 when it was not.
	 */
	private static native void checkApplicationInstalled(int value);
}

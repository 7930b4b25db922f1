/*
 * Sends game and ad events to Firebase Analytics and to the Facebook app-events logger through
 * static methods, so callers need no instance. onCreate creates both loggers once and keeps them
 * in static fields, and every send method relies on that having happened first. Stage start and
 * clear events are posted to the UI thread, where any exception is only logged. Ad taps are sent
 * on the caller's own thread with no catch.
 */
package jp.quanelio.BlockyKart;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsActivity extends VideoAdActivity {
	private static final String TAG = "AnalyticsActivity";
	
    /**
     * Static, so one instance outlives activity recreation; the null check in initGoogleFirebase
     * keeps it from being fetched twice.
     */
    private static FirebaseAnalytics mFirebaseAnalytics = null;
    private static AppEventsLogger mLogger = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initGoogleFirebase();
		initFacebookAnalytics();
	}
	
	private void initGoogleFirebase() {
		if (mFirebaseAnalytics == null) {
			mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		}
	}
	
	private void initFacebookAnalytics() {
		if (mLogger == null) {
			// The Facebook SDK is initialized before newLogger so the logger is built on an
			// initialized SDK; both run only while mLogger is null.
			FacebookSdk.sdkInitialize(this);
			mLogger = AppEventsLogger.newLogger(this);
		}
	}
	
	/**
	 * Stage 3 yields the level value "stage_3". The start event goes to Firebase only, while the
	 * clear event also goes to Facebook.
	 */
	public static void sendStartTracking(final int stageId) {
		final String pEventName = me.getString(R.string.tracking_event_name_game_start);
		final String pStageId = "stage_" + stageId;
		
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Bundle	 _bundle = new Bundle();
					_bundle.putString(FirebaseAnalytics.Param.LEVEL, pStageId);
					mFirebaseAnalytics.logEvent(pEventName, _bundle);
				} catch(Exception e) {
					Log.v(TAG, e.getMessage());
				}
			}
		});
	}
	
	public static void sendClearTracking(final int stageId) {
		final String pEventName = me.getString(R.string.tracking_event_name_game_clear);
		final String pStageId = "stage_" + stageId;
		final String pParamName = me.getString(R.string.tracking_event_param_name_level);
		
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Bundle _bundle = new Bundle();
					_bundle.putString(FirebaseAnalytics.Param.LEVEL, pStageId);
					mFirebaseAnalytics.logEvent(pEventName, _bundle);
					
					Bundle params = new Bundle();
					params.putString(pParamName, pStageId);
					// Facebook gets its standard achieved-level event, with the stage under a
					// parameter name read from resources.
					mLogger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, params);
				} catch(Exception e) {
					Log.v(TAG, e.getMessage());
				}
			}
		});
	}
	
	/**
	 * adType and adCompany are string resource IDs, which getString turns into the values sent;
	 * both services get the same event name and the same two parameters.
	 */
	public static void sendAdTracking(int adType, int adCompany) {
        Bundle _bundle = new Bundle();
        _bundle.putString(me.getString(R.string.tracking_event_param_name_adtype), me.getString(adType));
        _bundle.putString(me.getString(R.string.tracking_event_param_name_company), me.getString(adCompany));
        mFirebaseAnalytics.logEvent(me.getString(R.string.tracking_event_name_ad_touched), _bundle);
        
        Bundle params = new Bundle();
        params.putString(me.getString(R.string.tracking_event_param_name_adtype), me.getString(adType));
        params.putString(me.getString(R.string.tracking_event_param_name_company), me.getString(adCompany));
        mLogger.logEvent(me.getString(R.string.tracking_event_name_ad_touched), params);
	}
}

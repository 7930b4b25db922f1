/*
 * Stand-in for the i-mobile SDK. Each call is logged (tag ImobileSdkAd) with the spot id; no ad
 * server is reached here. showAd puts a view of its own into the given layout, and a test plays
 * the network through getImobileSdkAdListener(spotId).
 */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class ImobileSdkAd {
    private static final String TAG = "ImobileSdkAd";
    private static final Map<String, ImobileSdkAdListener> sListeners = new HashMap<>();

    public static void registerSpotInline(Activity activity, String publisherId, String mediaId,
            String spotId) {
        Log.d(TAG, "registerSpotInline " + spotId);
    }

    public static void start(String spotId) {
        Log.d(TAG, "start " + spotId);
    }

    public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
        Log.d(TAG, "setImobileSdkAdListener " + spotId);
        sListeners.put(spotId, listener);
    }

    public static ImobileSdkAdListener getImobileSdkAdListener(String spotId) {
        return sListeners.get(spotId);
    }

    public static void showAd(Activity activity, String spotId, ViewGroup adLayout,
            boolean adjustSize) {
        Log.d(TAG, "showAd " + spotId);
        adLayout.addView(new FrameLayout(activity));
    }

    public static void activityDestory() {
        Log.d(TAG, "activityDestory");
    }
}

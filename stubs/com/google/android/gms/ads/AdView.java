/*
 * Stand-in for the Google Mobile Ads SDK's banner view. Each call is logged (tag AdView); a load
 * is answered by nothing, as no ad server is reached here. A test plays the network through
 * getAdListener().
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private static final String TAG = "AdView";
    private String mAdUnitId;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        Log.d(TAG, "setAdSize " + adSize);
    }

    public void setAdUnitId(String adUnitId) {
        Log.d(TAG, "setAdUnitId " + adUnitId);
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        Log.d(TAG, "setAdListener " + mAdUnitId);
        mAdListener = adListener;
    }

    public AdListener getAdListener() {
        return mAdListener;
    }

    /**
     * Only logs; the real view fetches an ad and answers through the listener.
     */
    public void loadAd(AdRequest request) {
        Log.d(TAG, "loadAd " + mAdUnitId);
    }

    public void destroy() {
        Log.d(TAG, "destroy " + mAdUnitId);
    }

    /** No mediation runs here, so no adapter served the ad. */
    public String getMediationAdapterClassName() {
        return null;
    }
}

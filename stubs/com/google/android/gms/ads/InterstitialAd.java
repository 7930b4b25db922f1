/*
 * Stand-in for the Google Mobile Ads SDK's interstitial. Each call is logged (tag
 * InterstitialAd). It counts as loaded from loadAd() until show(); show() opens the placeholder
 * ad and, with no screen to keep it on, closes it at once. A test plays the rest of the network
 * through getAdListener().
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded = false;

    public InterstitialAd(Context context) {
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

    public void loadAd(AdRequest request) {
        Log.d(TAG, "loadAd " + mAdUnitId);
        // Counts as loaded at once, whereas the real ad is loaded only once its listener hears
        // onAdLoaded.
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        Log.d(TAG, "show " + mAdUnitId);
        mLoaded = false;
        mAdListener.onAdOpened();
        mAdListener.onAdClosed();
    }

    /** No mediation runs here, so no adapter served the ad. */
    public String getMediationAdapterClassName() {
        return null;
    }
}

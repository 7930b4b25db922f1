/*
 * Stand-in for the Google Mobile Ads SDK's rewarded video ad. Each call is logged (tag
 * RewardedVideoAd); a load is answered by nothing, as no ad server is reached here, and a test
 * plays the network through getRewardedVideoAdListener(). show() plays the placeholder video
 * through: opened, started, completed, rewarded, closed.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private static final String TAG = "RewardedVideoAd";
    private RewardedVideoAdListener mListener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        Log.d(TAG, "setRewardedVideoAdListener");
        mListener = listener;
    }

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return mListener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        Log.d(TAG, "loadAd " + adUnitId);
    }

    /**
     * Plays even with no ad loaded, whereas the real video shows only once loaded.
     */
    public void show() {
        Log.d(TAG, "show");
        mListener.onRewardedVideoAdOpened();
        mListener.onRewardedVideoStarted();
        mListener.onRewardedVideoCompleted();
        mListener.onRewarded(new RewardItem() {
        });
        mListener.onRewardedVideoAdClosed();
    }

    public void resume(Context context) {
        Log.d(TAG, "resume");
    }

    public void pause(Context context) {
        Log.d(TAG, "pause");
    }

    public void destroy(Context context) {
        Log.d(TAG, "destroy");
    }
}

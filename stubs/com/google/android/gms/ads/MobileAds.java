/*
 * Stand-in for the Google Mobile Ads SDK's entry point. initialize is logged (tag MobileAds); the
 * rewarded video ad is one instance for the process.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static final String TAG = "MobileAds";
    private static RewardedVideoAd sRewardedVideoAd = null;

    public static void initialize(Context context, String applicationId) {
        // Only logs; the real call starts the SDK.
        Log.d(TAG, "initialize " + applicationId);
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (sRewardedVideoAd == null) {
            sRewardedVideoAd = new RewardedVideoAd();
        }
        return sRewardedVideoAd;
    }
}

/*
 * Stand-in for the AppLovin SDK. No ad server is reached here: the initialization is logged (tag
 * AppLovinSdk).
 */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";

    /**
     * Only logs; the real SDK starts up.
     */
    public static void initializeSdk(Context context) {
        Log.d(TAG, "initializeSdk");
    }
}

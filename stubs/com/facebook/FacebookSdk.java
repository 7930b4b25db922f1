/*
 * Stand-in for the Facebook SDK. No server is reached here: the initialization is logged (tag
 * FacebookSdk).
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    private static final String TAG = "FacebookSdk";

    /**
     * Only logs; the real SDK initializes itself.
     */
    public static void sdkInitialize(Context context) {
        Log.d(TAG, "sdkInitialize");
    }
}

/*
 * Stand-in for the Ad Generation SDK's ad view. Each call is logged (tag ADG) with the location
 * id; a request is answered by nothing, as no ad server is reached here. A test plays the network
 * through getAdListener().
 */
package com.socdm.d.adgeneration;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class ADG extends FrameLayout {
    private static final String TAG = "ADG";
    private String mLocationId;
    private ADGListener mAdListener;

    public enum AdFrameSize {
        RECT
    }

    public ADG(Context context) {
        super(context);
    }

    public void setLocationId(String locationId) {
        Log.d(TAG, "setLocationId " + locationId);
        mLocationId = locationId;
    }

    public void setAdFrameSize(AdFrameSize adFrameSize) {
        Log.d(TAG, "setAdFrameSize " + adFrameSize);
    }

    public void setAdListener(ADGListener adListener) {
        Log.d(TAG, "setAdListener " + mLocationId);
        mAdListener = adListener;
    }

    public ADGListener getAdListener() {
        return mAdListener;
    }

    /**
     * Only logs; the real view requests an ad and reports through its listener.
     */
    public void start() {
        Log.d(TAG, "start " + mLocationId);
    }

    public void pause() {
        Log.d(TAG, "pause " + mLocationId);
    }
}

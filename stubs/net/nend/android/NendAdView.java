/*
 * Stand-in for the nend SDK's ad view. Each call is logged (tag NendAdView) with the spot id; a
 * load is answered by nothing, as no ad server is reached here. A test plays the network through
 * getListener().
 */
package net.nend.android;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class NendAdView extends FrameLayout {
    private static final String TAG = "NendAdView";
    private final int mSpotId;
    private NendAdListener mListener;

    public NendAdView(Context context, int spotId, String apiKey, boolean adjustSize) {
        super(context);
        mSpotId = spotId;
        Log.d(TAG, "NendAdView " + spotId);
    }

    public void setListener(NendAdListener listener) {
        Log.d(TAG, "setListener " + mSpotId);
        mListener = listener;
    }

    public NendAdListener getListener() {
        return mListener;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd " + mSpotId);
    }

    public void pause() {
        Log.d(TAG, "pause " + mSpotId);
    }
}

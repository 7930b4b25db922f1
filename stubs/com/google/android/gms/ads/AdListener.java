/*
 * Stand-in for the Google Mobile Ads SDK's ad listener: an empty base that the app overrides. No
 * ad server is reached here; a test plays the network by calling these callbacks.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}

/*
 * Stand-in for the nend SDK's ad listener, with the callbacks the app implements.
 */
package net.nend.android;

public interface NendAdListener {
    void onReceiveAd(NendAdView nendAdView);

    void onFailedToReceiveAd(NendAdView nendAdView);

    void onDismissScreen(NendAdView nendAdView);

    void onClick(NendAdView nendAdView);
}

/*
 * Stand-in for the Ad Generation SDK's ad listener, with the callbacks the app implements.
 */
package com.socdm.d.adgeneration;

public interface ADGListener {
    void onReceiveAd();

    void onFailedToReceiveAd(ADGConsts.ADGErrorCode errCode);

    void onClickAd();
}

/*
 * Stand-in for the i-mobile SDK's ad listener, with the callbacks the app implements, spelled as
 * the app spells them.
 */
package jp.co.imobile.sdkads.android;

public interface ImobileSdkAdListener {
    void onAdReadyCompleted();

    void onFailed(FailNotificationReason reason);

    void onAdCliclkCompleted();
}

/*
 * Stand-in for the i-mobile SDK's failure reasons. The app only prints the reason it is given.
 */
package jp.co.imobile.sdkads.android;

public enum FailNotificationReason {
    UNKNOWN
}

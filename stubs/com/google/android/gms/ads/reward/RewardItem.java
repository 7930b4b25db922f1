/*
 * Stand-in for the Google Mobile Ads SDK's reward item. The app reads nothing of it.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}

/*
 * Plays the rewarded video's listener by hand and checks both the video calls and the reports to
 * the native game. The reports are logged under the cocos2dcpp tag and appear only after the main
 * looper is idled, so they are queued rather than made inside the callbacks.
 */
package jp.quanelio.BlockyKart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The rewarded video and what the native game is told of it. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdActivityTest {

    @Test
    public void rewardedVideoIsShownOncePerLoadAndReportedOnTheGlThread() {
        ActivityController<BlockyKart> controller = Robolectric.buildActivity(BlockyKart.class).setup();
        // The activity and MobileAds share one rewarded video instance, so the listener read here
        // is the app's own.
        RewardedVideoAdListener listener =
                MobileAds.getRewardedVideoAdInstance(controller.get()).getRewardedVideoAdListener();
        // With no video loaded yet, show returns false.
        assertFalse(VideoAdActivity.showAdVideo());

        listener.onRewardedVideoAdLoaded();
        assertTrue(VideoAdActivity.getIsVideoAvailable());
        assertEquals(List.of(), Logs.of("cocos2dcpp"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("reportVideoAdAvailable"), Logs.of("cocos2dcpp"));

        ShadowLog.clear();
        // The first show plays the whole video at once, so the call right after it finds no video
        // and returns false.
        assertTrue(VideoAdActivity.showAdVideo());
        assertFalse(VideoAdActivity.showAdVideo());
        shadowOf(Looper.getMainLooper()).idle();
        // The game is told the reward outcome, true, before it is told the video closed.
        assertEquals(List.of("didVideoAdShowFinish true", "reportVideoAdClosed"), Logs.of("cocos2dcpp"));
        assertEquals(List.of("show", "loadAd YOUR_ADMOB_VIDEO_UNIT_ID"), Logs.of("RewardedVideoAd"));

        listener.onRewardedVideoAdLoaded();
        // A failure after a load makes the video unavailable again, and a new load follows after
        // at most 30 seconds.
        listener.onRewardedVideoAdFailedToLoad(3);
        assertFalse(VideoAdActivity.getIsVideoAvailable());
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(List.of("loadAd YOUR_ADMOB_VIDEO_UNIT_ID"), Logs.of("RewardedVideoAd"));

        ShadowLog.clear();
        // Pause and destroy reach the video, while stop logs nothing for it.
        controller.pause().stop().destroy();
        assertEquals(List.of("pause", "destroy"), Logs.of("RewardedVideoAd"));
    }
}

/*
 * Launches BlockyKart and checks what the launch builds: the shared static fields of RepActivity,
 * the engine surface and the three ad frames under the content view, and, through each library's
 * log tag, which ad networks were asked. A second launch in the same process then shows that the
 * ad setup lives in static state and runs only the first time, while the rewarded video is still
 * resumed on every launch.
 */
package jp.quanelio.BlockyKart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.socdm.d.adgeneration.ADG;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The launcher starts the whole chain, and sets every ad up once per process. */
@RunWith(RobolectricTestRunner.class)
public class BlockyKartTest {

    @Test
    public void launchSetsUpTheChainAndEachAdOnce() {
        // setup() runs create, start and resume, so calls made at resume time are in the log as
        // well.
        BlockyKart activity = Robolectric.buildActivity(BlockyKart.class).setup().get();

        // me is static, so it points at whichever activity was launched last.
        assertSame(activity, RepActivity.me);
        assertTrue(RepActivity.isPortrait);
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        // These flags hide the navigation and status bars, and sticky immersive mode keeps them
        // hidden after a swipe.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                activity.getWindow().getDecorView().getSystemUiVisibility());
        assertEquals(List.of("initialize YOUR_ADMOB_APPLICATION_ID"), Logs.of("MobileAds"));

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 of the content view is the engine's frame, and that frame's first child is the
        // GL surface.
        ViewGroup engineFrame = (ViewGroup) content.getChildAt(0);
        assertTrue(engineFrame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // The chooser takes red, green, blue, alpha, depth and stencil sizes in bits, here 5,6,5
        // with no alpha, 16-bit depth and 8-bit stencil.
        assertEquals(List.of("setEGLConfigChooser 5,6,5,0,16,8"), Logs.of("Cocos2dxGLSurfaceView"));

        // The banner comes right after the engine frame and is pinned to the bottom left corner.
        assertSame(RepActivity.bannerAdLayout, content.getChildAt(1));
        assertEquals(Gravity.LEFT | Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) RepActivity.bannerAdLayout.getLayoutParams()).gravity);
        // Both rectangles come after the banner in child order, so they draw above it. They start
        // hidden and are inset 10 dp from the top left. 10 dp is turned into pixels with the
        // density, for example (int) (10 * 2.0) = 20 px at density 2.
        for (FrameLayout rect : List.of(RepActivity.rectAdLayout, RepActivity.pauseRectAdLayout)) {
            assertTrue(content.indexOfChild(rect) > 1);
            assertEquals(View.GONE, rect.getVisibility());
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rect.getLayoutParams();
            int tenDp = (int) (10 * activity.getResources().getDisplayMetrics().density);
            assertEquals(tenDp, params.leftMargin);
            assertEquals(tenDp, params.topMargin);
        }

        // The banner and the ending rectangle start with a Google view, while the pause rectangle
        // uses Ad Generation alone.
        assertTrue(RepActivity.bannerAdLayout.getChildAt(0) instanceof AdView);
        assertTrue(RepActivity.rectAdLayout.getChildAt(0) instanceof AdView);
        assertTrue(RepActivity.pauseRectAdLayout.getChildAt(0) instanceof ADG);
        // Two interstitials are set up, ending first and then starting, and each loads before its
        // listener is set.
        assertEquals(List.of("setAdUnitId YOUR_ADMOB_INTERSTITIAL_UNIT_ID",
                        "loadAd YOUR_ADMOB_INTERSTITIAL_UNIT_ID",
                        "setAdListener YOUR_ADMOB_INTERSTITIAL_UNIT_ID",
                        "setAdUnitId YOUR_ADMOB_INTERSTITIAL_START_UNIT_ID",
                        "loadAd YOUR_ADMOB_INTERSTITIAL_START_UNIT_ID",
                        "setAdListener YOUR_ADMOB_INTERSTITIAL_START_UNIT_ID"),
                Logs.of("InterstitialAd"));
        assertEquals(List.of("initializeSdk"), Logs.of("AppLovinSdk"));
        assertEquals(List.of("setRewardedVideoAdListener", "loadAd YOUR_ADMOB_VIDEO_UNIT_ID", "resume"),
                Logs.of("RewardedVideoAd"));

        // A second launch in the same process asks no ad network again.
        ShadowLog.clear();
        Robolectric.buildActivity(BlockyKart.class).setup();
        // After the second launch the frames in the static fields hold no ad view, and no
        // interstitial or AppLovin call is logged. Only the video's resume repeats.
        assertEquals(0, RepActivity.bannerAdLayout.getChildCount());
        assertEquals(0, RepActivity.rectAdLayout.getChildCount());
        assertEquals(0, RepActivity.pauseRectAdLayout.getChildCount());
        assertEquals(List.of(), Logs.of("InterstitialAd"));
        assertEquals(List.of(), Logs.of("AppLovinSdk"));
        assertEquals(List.of("resume"), Logs.of("RewardedVideoAd"));
    }
}

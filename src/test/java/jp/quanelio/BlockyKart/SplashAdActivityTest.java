/*
 * Plays the two AdMob interstitials by hand through their listeners and reads the resulting calls
 * from the log, then checks how BlockyKart answers key presses. The interstitial objects are
 * private statics of SplashAdActivity, so they are read by reflection after launch.
 */
package jp.quanelio.BlockyKart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The interstitials and the keys. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    @Test
    public void interstitialsShowWhenLoadedAndReloadOnClose() {
        Robolectric.buildActivity(BlockyKart.class).setup();
        ShadowLog.clear();
        // The field names are matched as strings, so renaming either field breaks this test at run
        // time, not at compile time.
        InterstitialAd starting = ReflectionHelpers.getStaticField(SplashAdActivity.class, "mGoogleInterstitialAdStarting");
        InterstitialAd ending = ReflectionHelpers.getStaticField(SplashAdActivity.class, "mGoogleInterstitialAd");

        // A failed load is made again after a pause.
        starting.getAdListener().onAdFailedToLoad(2);
        // Neither failure reloads at once: each reload is posted to the main looper with a delay
        // of at most 30 seconds.
        ending.getAdListener().onAdFailedToLoad(2);
        assertEquals(List.of(), Logs.of("InterstitialAd"));
        // Moving the main looper's clock ahead by 30 seconds runs both delayed reloads, the
        // starting ad first because its failure came first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(List.of("loadAd YOUR_ADMOB_INTERSTITIAL_START_UNIT_ID",
                "loadAd YOUR_ADMOB_INTERSTITIAL_UNIT_ID"), Logs.of("InterstitialAd"));
        ShadowLog.clear();

        // A chance of 1 always shows the ad. In the library used here, show opens and closes the
        // ad at once, and the close sets off a new load.
        SplashAdActivity.showAdSplash(1);
        assertEquals(List.of("show YOUR_ADMOB_INTERSTITIAL_START_UNIT_ID",
                "loadAd YOUR_ADMOB_INTERSTITIAL_START_UNIT_ID"), Logs.of("InterstitialAd"));
        ShadowLog.clear();
        SplashAdActivity.showAdSplashEnding(1);
        assertEquals(List.of("show YOUR_ADMOB_INTERSTITIAL_UNIT_ID",
                "loadAd YOUR_ADMOB_INTERSTITIAL_UNIT_ID"), Logs.of("InterstitialAd"));

        // With a chance of one in Integer.MAX_VALUE, the ad is not shown.
        ShadowLog.clear();
        SplashAdActivity.showAdSplashEnding(Integer.MAX_VALUE);
        assertEquals(List.of(), Logs.of("InterstitialAd"));

        // Leaving the app from an interstitial counts as a touch, logged with adtype interstitial
        // and company google.
        ending.getAdListener().onAdLeftApplication();
        assertEquals(List.of("logEvent ad_touched Bundle[{adtype=interstitial, company=google}]"),
                Logs.of("FirebaseAnalytics"));
    }

    @Test
    public void backShowsTheExitAdAndVolumeKeysAnswerAsOnKeyUp() {
        BlockyKart activity = Robolectric.buildActivity(BlockyKart.class).setup().get();

        // Back is consumed and shows the exit ad, which is logged under SplashAdActivity's own
        // tag.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(List.of("showExitAd"), Logs.of("SplashAdActivity"));
        // The volume keys return false, which leaves the event to the system. Any other key, such
        // as A, is consumed.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}

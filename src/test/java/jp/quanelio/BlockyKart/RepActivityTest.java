/*
 * Checks the static entry points of RepActivity and BlockyKart that the native game calls: which
 * rectangle each scene shows, the share, review and URL intents, vibration, and the locale,
 * rotation and density helpers. Each test launches a fresh BlockyKart, whose launch sets
 * RepActivity.me, and reads the results from Robolectric's shadows of that activity.
 */
package jp.quanelio.BlockyKart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.view.Surface;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

/** The calls the native game makes, and the helpers of the chain. */
@RunWith(RobolectricTestRunner.class)
public class RepActivityTest {

    /**
     * Runs the whole create-to-resume setup and returns the activity, whose shadow records every
     * intent it starts.
     */
    private static BlockyKart launch() {
        return Robolectric.buildActivity(BlockyKart.class).setup().get();
    }

    @Test
    public void showIconAdShowsOneRectanglePerScene() {
        launch();
        // Each row gives a scene number, then the expected visibility of rectAdLayout and of
        // pauseRectAdLayout. Scene 2 shows the ending rectangle, scene 3 shows the pause one, and
        // any other number, such as 1 or 7, hides both.
        int[][] expected = {{2, View.VISIBLE, View.GONE}, {3, View.GONE, View.VISIBLE},
                {1, View.GONE, View.GONE}, {3, View.GONE, View.VISIBLE}, {7, View.GONE, View.GONE}};
        // The rows run in order on one activity, so each row also checks that the previous scene's
        // rectangle is hidden again, for example row 1 after row 3.
        for (int[] row : expected) {
            BlockyKart.showIconAd(row[0]);
            assertEquals(row[1], RepActivity.rectAdLayout.getVisibility());
            assertEquals(row[2], RepActivity.pauseRectAdLayout.getVisibility());
        }
    }

    @Test
    public void launchTwitterSendsPlainText() {
        BlockyKart activity = launch();

        RepActivity.launchTwitter("best time 1:23");

        // getNextStartedActivity takes the oldest intent not yet read, so successive checks see
        // the intents in the order they were started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("best time 1:23", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void launchTwitterWithImageSharesACopyOrNothing() throws Exception {
        BlockyKart activity = launch();
        File shot = new File(activity.getCacheDir(), "shot.jpeg");
        // Any bytes would do here: the check is that the copy matches them byte for byte.
        byte[] image = {(byte) 0xff, (byte) 0xd8, 0, 1, 2, (byte) 0xff, (byte) 0xd9};
        Files.write(shot.toPath(), image);

        RepActivity.launchTwitterWithImage("my best", shot.getPath());

        // The image is copied under a fixed name into the public Pictures directory, and the
        // intent's stream points at that copy, not at the source file.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "bestshot.jpeg");
        assertArrayEquals(image, Files.readAllBytes(copy.toPath()));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/jpeg", intent.getType());
        assertEquals("my best", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(copy), intent.getParcelableExtra(Intent.EXTRA_STREAM));

        // A source file that does not exist starts no activity at all, so the next started intent
        // is null.
        RepActivity.launchTwitterWithImage("my best", new File(activity.getCacheDir(), "none.jpeg").getPath());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void launchReviewAndLaunchUrlOpenTheirPages() {
        BlockyKart activity = launch();

        // The review intent opens this package's store listing with the page language set to
        // Japanese.
        RepActivity.launchReview();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=jp.quanelio.BlockyKart&hl=ja",
                review.getDataString());

        RepActivity.launchUrl("https://example.com/news");
        Intent url = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("https://example.com/news", url.getDataString());
    }

    @Test
    public void vibrateVibrates() {
        BlockyKart activity = launch();

        RepActivity.vibrate();

        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void helpersReadLocaleRotationAndDensity() {
        // The default locale is global to the JVM, so the finally block restores it and keeps it
        // from leaking into other tests.
        Locale locale = Locale.getDefault();
        try {
            // The country is required: ja_JP passes, while the language alone, ja with no country,
            // fails.
            Locale.setDefault(Locale.JAPAN);
            assertTrue(RepActivity.isLocaleJPN());
            Locale.setDefault(Locale.JAPANESE);
            assertFalse(RepActivity.isLocaleJPN());
        } finally {
            Locale.setDefault(locale);
        }

        // xxhdpi is 480 dpi. Both settings come before the launch, which reads the rotation: at 90
        // degrees the launch sees landscape, so isPortrait is false.
        RuntimeEnvironment.setQualifiers("+xxhdpi");
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        BlockyKart activity = launch();
        assertFalse(RepActivity.isPortrait);
        assertEquals(480, activity.getDpi());
    }
}

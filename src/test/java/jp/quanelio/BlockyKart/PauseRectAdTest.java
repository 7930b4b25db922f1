/*
 * Drives the pause-screen Ad Generation view through the activity lifecycle and through failure
 * callbacks, and counts the start lines it logs. The listener is taken from the ADG view that the
 * app placed in pauseRectAdLayout, so the test plays the ad network by hand.
 */
package jp.quanelio.BlockyKart;

import static org.junit.Assert.assertEquals;

import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts.ADGErrorCode;
import com.socdm.d.adgeneration.ADGListener;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The pause rectangle, in a process of its own since its view is made at the first launch. */
@RunWith(RobolectricTestRunner.class)
public class PauseRectAdTest {
    /**
     * Counted with frequency rather than by position, since start is logged again on each resume
     * and each retry.
     */
    private static final String START = "start YOUR_ADG_LOCATION_ID";

    @Test
    public void adGenerationFollowsTheActivityAndRetriesRecoverableFailures() {
        ActivityController<BlockyKart> controller = Robolectric.buildActivity(BlockyKart.class).setup();
        ADGListener listener = ((ADG) RepActivity.pauseRectAdLayout.getChildAt(0)).getAdListener();
        assertEquals(1, Collections.frequency(Logs.of("ADG"), START));

        // Pausing the activity pauses the ad, and resuming starts it again, so the count goes from
        // 1 to 2.
        controller.pause();
        assertEquals("pause YOUR_ADG_LOCATION_ID", last(Logs.of("ADG")));
        controller.resume();
        assertEquals(2, Collections.frequency(Logs.of("ADG"), START));

        // Limit, connection and no-ad failures start nothing. Only a communication error starts
        // the ad again, which makes the count 3.
        listener.onFailedToReceiveAd(ADGErrorCode.EXCEED_LIMIT);
        listener.onFailedToReceiveAd(ADGErrorCode.NEED_CONNECTION);
        listener.onFailedToReceiveAd(ADGErrorCode.NO_AD);
        assertEquals(2, Collections.frequency(Logs.of("ADG"), START));
        listener.onFailedToReceiveAd(ADGErrorCode.COMMUNICATION_ERROR);
        assertEquals(3, Collections.frequency(Logs.of("ADG"), START));

        listener.onClickAd();
        assertEquals(List.of("logEvent ad_touched Bundle[{adtype=rect, company=adgeneration}]"),
                Logs.of("FirebaseAnalytics"));
    }

    private static String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }
}

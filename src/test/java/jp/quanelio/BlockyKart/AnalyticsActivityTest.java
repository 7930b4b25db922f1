/*
 * Checks, through what the analytics libraries log, which events the static senders of
 * AnalyticsActivity pass to Firebase and which to the Facebook logger, and with which parameters.
 * Each test launches BlockyKart first, then clears the log so that lines written at launch stay
 * out of the comparison.
 */
package jp.quanelio.BlockyKart;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Game and ad events sent to Firebase and Facebook. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsActivityTest {

    @Test
    public void startGoesToFirebaseAndClearToBoth() {
        Robolectric.buildActivity(BlockyKart.class).setup();
        ShadowLog.clear();

        // Level 3 becomes the parameter stage_3. A start goes only to Firebase, while a clear goes
        // to both, as the second assertion shows.
        AnalyticsActivity.sendStartTracking(3);
        AnalyticsActivity.sendClearTracking(5);

        assertEquals(List.of("logEvent game_start Bundle[{level=stage_3}]",
                "logEvent game_clear Bundle[{level=stage_5}]"), Logs.of("FirebaseAnalytics"));
        assertEquals(List.of("logEvent fb_mobile_level_achieved Bundle[{level=stage_5}]"),
                Logs.of("AppEventsLogger"));
    }

    @Test
    public void adTrackingResolvesBothStringsForBoth() {
        Robolectric.buildActivity(BlockyKart.class).setup();
        ShadowLog.clear();

        // Both arguments are string resource ids. Both loggers receive the resolved strings rect
        // and nend, not the ids.
        AnalyticsActivity.sendAdTracking(R.string.tracking_event_param_value_adtype_rect,
                R.string.tracking_event_param_value_company_nend);

        String event = "logEvent ad_touched Bundle[{adtype=rect, company=nend}]";
        assertEquals(List.of(event), Logs.of("FirebaseAnalytics"));
        assertEquals(List.of(event), Logs.of("AppEventsLogger"));
    }
}

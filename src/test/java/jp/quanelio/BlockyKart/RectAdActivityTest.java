/*
 * Runs the shared Waterfall check on the ending rectangle: Google fails, then nend spot 639836,
 * then i-mobile, each click tracked with adtype rect.
 */
package jp.quanelio.BlockyKart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ending rectangle waterfall, in a process of its own since each network is asked once. */
@RunWith(RobolectricTestRunner.class)
public class RectAdActivityTest {

    @Test
    public void endingRectangleFallsBackFromGoogleToNendToImobile() {
        Robolectric.buildActivity(BlockyKart.class).setup();

        Waterfall.play(RepActivity.rectAdLayout, 639836, "YOUR_IMOBILE_RECT_SPOT_ID", "rect");
    }
}

/*
 * Runs the shared Waterfall check on the bottom banner: Google fails, then nend spot 639835, then
 * i-mobile, each click tracked with adtype banner.
 */
package jp.quanelio.BlockyKart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The banner waterfall, in a process of its own since each network is asked once. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdActivityTest {

    @Test
    public void bannerFallsBackFromGoogleToNendToImobile() {
        Robolectric.buildActivity(BlockyKart.class).setup();

        Waterfall.play(RepActivity.bannerAdLayout, 639835, "YOUR_IMOBILE_BANNER_SPOT_ID", "banner");
    }
}

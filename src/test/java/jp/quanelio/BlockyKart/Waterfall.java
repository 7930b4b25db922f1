/*
 * Drives one ad frame through its fallback chain by calling each network's listener in turn,
 * checking what the app adds to the frame and what it logs. The frame holds only the Google view
 * at first. Google's failure adds a nend view; nend's failure pauses it and starts i-mobile, which
 * leaves three children. A repeated failure adds nothing, and clicks on all three networks are
 * tracked.
 */
package jp.quanelio.BlockyKart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.util.List;

import jp.co.imobile.sdkads.android.ImobileSdkAd;
import net.nend.android.NendAdView;

/**
 * Plays the networks of one Google → nend → i-mobile waterfall as the app laid it into layout,
 * and checks each step and the click tracking that each network sends.
 */
final class Waterfall {
    static void play(FrameLayout layout, int nendSpotId, String imobileSpotId, String adType) {
        AdView google = (AdView) layout.getChildAt(0);
        assertEquals(1, layout.getChildCount());

        // Any failure code will do here. The nend view must then be the frame's second child.
        google.getAdListener().onAdFailedToLoad(3);
        NendAdView nend = (NendAdView) layout.getChildAt(1);
        assertEquals(List.of("NendAdView " + nendSpotId, "setListener " + nendSpotId, "loadAd " + nendSpotId),
                Logs.of("NendAdView"));

        nend.getListener().onFailedToReceiveAd(nend);
        assertTrue(Logs.of("NendAdView").contains("pause " + nendSpotId));
        assertEquals(List.of("registerSpotInline " + imobileSpotId, "start " + imobileSpotId,
                        "setImobileSdkAdListener " + imobileSpotId, "showAd " + imobileSpotId),
                Logs.of("ImobileSdkAd"));
        // Failed views stay in the frame and each step adds one, so Google, nend and i-mobile make
        // three.
        assertEquals(3, layout.getChildCount());

        // Each network is asked at most once.
        google.getAdListener().onAdFailedToLoad(3);
        nend.getListener().onFailedToReceiveAd(nend);
        assertEquals(3, layout.getChildCount());

        google.getAdListener().onAdLeftApplication();
        nend.getListener().onClick(nend);
        // The i-mobile listener is looked up by its spot id.
        ImobileSdkAd.getImobileSdkAdListener(imobileSpotId).onAdCliclkCompleted();
        assertEquals(List.of("logEvent ad_touched Bundle[{adtype=" + adType + ", company=google}]",
                        "logEvent ad_touched Bundle[{adtype=" + adType + ", company=nend}]",
                        "logEvent ad_touched Bundle[{adtype=" + adType + ", company=imobile}]"),
                Logs.of("FirebaseAnalytics"));
    }
}

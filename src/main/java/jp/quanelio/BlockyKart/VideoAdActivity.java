/*
 * Manages one Google rewarded video ad for the process and reports its state to native game code.
 * The listener tracks readiness in isVideoAdLoaded, reloads after each close and retries
 * AD_RELOAD_DELAY_MS after a failed load. Every report to native code is posted to the GL thread
 * through me. showAdVideo consumes the ready flag and schedules the show on the UI thread, while
 * the lifecycle methods forward pause, resume and destroy to the ad.
 */
package jp.quanelio.BlockyKart;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * VideoAds
 */
public class VideoAdActivity extends RankingActivity {
    // static initialize
    private static boolean isVideoAdInited = false;
    /**
     * True from a successful load until the next show request or failed load. showAdVideo and
     * getIsVideoAvailable read it.
     */
    private static boolean isVideoAdLoaded = false;
    private static final String TAG = "VideoAdActivity";

    // Google video ad
    private static RewardedVideoAd mGoogleRewardedVideoAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize video ad
        if (!isVideoAdInited) {
            // Static guard, so only the first activity created in the process sets up the ad and
            // its listener.
            isVideoAdInited = true;
            initVideoAdGoogle();
        }
    }

    private void initVideoAdGoogle() {
        mGoogleRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is attached before the first load request, so the result of that load is
        // delivered to it.
        mGoogleRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.d(TAG, "VideoAd onRewardedVideoAdLoaded.");
                // The flag is set before native code is told, so a check made in response to the
                // report sees the ad as available.
                isVideoAdLoaded = true;
                callReportVideoAdAvailableInGLThread();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.d(TAG, "VideoAd onRewardedVideoAdOpened.");
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.d(TAG, "VideoAd onRewardedVideoStarted.");
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d(TAG, "VideoAd onRewardedVideoCompleted.");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.d(TAG, "VideoAd onRewardedVideoAdClosed.");
                // Native code learns of the close first, then the next ad starts loading. The flag
                // stays false until that load succeeds.
                callReportVideoAdClosedInGLThread();
                loadVideoAdGoogle();
            }

            @Override
            public void onRewarded(RewardItem reward) {
                Log.d(TAG, "VideoAd onRewarded.");
                // Runs only when the reward is earned, so native code always receives true from
                // here.
                callDidVideoAdShowFinishInGLThread(true);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.d(TAG, "VideoAd onRewardedVideoAdLefApplication.");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Log.d(TAG, "VideoAd onRewardedVideoAdFailedToLoad.");
                // Cleared so that showAdVideo refuses until a retry succeeds.
                isVideoAdLoaded = false;
                // Loads again after a pause, so one failed load does not leave videos unavailable
                // for the rest of the session.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadVideoAdGoogle();
                    }
                }, AD_RELOAD_DELAY_MS);
            }
        });
        loadVideoAdGoogle();
    }

    private void loadVideoAdGoogle() {
        mGoogleRewardedVideoAd.loadAd(GOOGLE_AD_VIDEO_UNIT_ID, new AdRequest.Builder().build());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Passes the resume on to the ad before super.onResume. This relies on the ad having been
        // created by the first activity in the process.
        mGoogleRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        mGoogleRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mGoogleRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    //////////////////////
    // Video Ad        //
    /////////////////////
    public static boolean showAdVideo() {
        // show video ad
        boolean isShown = false;

        if (getIsVideoAvailable()) {
            // Cleared at once, so a second call returns false until another ad loads. A true
            // result means the show was scheduled, not that the video played.
            isVideoAdLoaded = false;
            me.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        mGoogleRewardedVideoAd.show();
                    }catch(Exception e){
                        Log.v(TAG, e.getMessage());
                    }
                }
            });

            isShown = true;
        }
        return isShown;
    }

    public static boolean getIsVideoAvailable() {
        return isVideoAdLoaded;
    }

    public static void callReportVideoAdAvailableInGLThread()
    {
        // runOnGLThread queues the call for the renderer thread, so the native callbacks run on
        // the game's thread rather than on the UI thread.
        me.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                reportVideoAdAvailable();
            }
        });
    }
    public static void callDidVideoAdShowFinishInGLThread(final boolean result)
    {
        me.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                didVideoAdShowFinish(result);
            }
        });

    }

    public static void callReportVideoAdClosedInGLThread()
    {
        me.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                reportVideoAdClosed();
            }
        });

    }

    /**
     * Implemented in the native game library and called only from the GL-thread runnables above.
     */
    public static native void reportVideoAdAvailable();
    public static native void didVideoAdShowFinish(boolean completed);
    public static native void reportVideoAdClosed();
}

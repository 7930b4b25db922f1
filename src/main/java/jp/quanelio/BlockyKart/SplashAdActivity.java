/*
 * Keeps two Google interstitial ads loaded for the whole process: a starting ad and a regular one,
 * each with its own unit id. Both are created once under a static flag. Each listener reloads its
 * ad after it closes and retries AD_RELOAD_DELAY_MS (30 seconds) after a failed load. The static
 * show methods decide at random whether to show, move to the UI thread through me, and show an ad
 * only if it has finished loading. The AppLovin SDK is started in the same one-time block, and the
 * back key calls an exit-ad hook that only logs.
 */
package jp.quanelio.BlockyKart;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class SplashAdActivity extends BannerAdActivity {
    // other variables
    private static final String TAG = "SplashAdActivity";
    /**
     * Static, so the setup below happens once per process. Activities created later reuse ads that
     * were built with the first activity as their context.
     */
    private static boolean mInitializeInterstitialAds = false;
    // Google Play Service InterstitialAd
    private static InterstitialAd mGoogleInterstitialAd;
    private static InterstitialAd mGoogleInterstitialAdStarting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ad initialize
        if (!mInitializeInterstitialAds) {
            mInitializeInterstitialAds = true;

            // initialize Google interstitial ad
            mGoogleInterstitialAd = new InterstitialAd(this);
            mGoogleInterstitialAd.setAdUnitId(GOOGLE_AD_INTERSTITIAL_UNIT_ID);
            mGoogleInterstitialAd.loadAd(new AdRequest.Builder().build());
            mGoogleInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "Google interstitial onAdLoaded. Adapter class name: " + mGoogleInterstitialAd.getMediationAdapterClassName());
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d(TAG, "Google interstitial onAdFailedToLoad: " + errorCode);
                    // Loads again after a pause, so one failed load does not leave this ad unshown
                    // for the rest of the process.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mGoogleInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    }, AD_RELOAD_DELAY_MS);
                }

                @Override
                public void onAdOpened() {
                    Log.d(TAG, "Google interstitial onAdOpened");
                }

                @Override
                public void onAdLeftApplication() {
                    Log.d(TAG, "Google interstitial onAdLeftApplication");
                    // Records a click that took the user out of the app, passing string resource
                    // ids for the ad type and the company to the analytics helper.
                    AnalyticsActivity.sendAdTracking(R.string.tracking_event_param_value_adtype_interstitial, R.string.tracking_event_param_value_company_google);
                }

                @Override
                public void onAdClosed() {
                    // Interstitial 閉じたらloadAd
                    Log.d(TAG, "Google interstitial onAdClosed");
                    // A shown interstitial cannot be shown again, so a new request goes out as
                    // soon as it closes. It is ready for the next show only after onAdLoaded
                    // fires.
                    mGoogleInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });

            // initialize Google interstitial starting ad
            mGoogleInterstitialAdStarting = new InterstitialAd(this);
            // The starting ad, shown by showAdSplash. Its listener mirrors the one above.
            mGoogleInterstitialAdStarting.setAdUnitId(GOOGLE_AD_INTERSTITIAL_START_UNIT_ID);
            mGoogleInterstitialAdStarting.loadAd(new AdRequest.Builder().build());
            mGoogleInterstitialAdStarting.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "Google interstitial starting onAdLoaded. Adapter class name: " + mGoogleInterstitialAdStarting.getMediationAdapterClassName());
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d(TAG, "Google interstitial starting onAdFailedToLoad: " + errorCode);
                    // Loads again after a pause, so one failed load does not leave this ad unshown
                    // for the rest of the process.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mGoogleInterstitialAdStarting.loadAd(new AdRequest.Builder().build());
                        }
                    }, AD_RELOAD_DELAY_MS);
                }

                @Override
                public void onAdOpened() {
                    Log.d(TAG, "Google interstitial starting onAdOpened");
                }

                @Override
                public void onAdLeftApplication() {
                    Log.d(TAG, "Google interstitial starting onAdLeftApplication");
                    // Reported with the same type and company values as the regular interstitial,
                    // so the tracking does not tell the two apart.
                    AnalyticsActivity.sendAdTracking(R.string.tracking_event_param_value_adtype_interstitial, R.string.tracking_event_param_value_company_google);
                }

                @Override
                public void onAdClosed() {
                    // Interstitial 閉じたらloadAd
                    Log.d(TAG, "Google interstitial starting onAdClosed");
                    mGoogleInterstitialAdStarting.loadAd(new AdRequest.Builder().build());
                }
            });

            // initialize App Lovin
            AppLovinSdk.initializeSdk(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Tells the i-mobile SDK the activity is going away, after the superclass has run its own
        // teardown.
        ImobileSdkAd.activityDestory();

    }


    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean isPressed = true;

        // super.onKeyDown runs for every key, but its result is discarded. Volume keys return
        // super.onKeyUp's result, and every other key, back included, returns true.
        super.onKeyDown(keyCode, event);

        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) ||
                (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            isPressed = super.onKeyUp(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // exit ad
            showExitAd();
        }

        return isPressed;
    }



    /**
     * Shows the starting ad with probability 1/adCount. For adCount 3 and a Math.random of 0.2,
     * (int)(0.6) is 0 and the ad shows; at 0.5, (int)(1.5) is 1 and nothing shows. An adCount of 1
     * or less always tries to show.
     */
    public static void showAdSplash(int adCount) {
        int showRundomAds = 0;
        // show ad which is loaded at starting
        if (adCount > 1) {
            final double p = Math.random();
            showRundomAds=(int)(p * adCount);
        }
        Log.d(TAG, "showAdSplash:" + adCount +", "+showRundomAds);
        if (showRundomAds == 0) {
            showGoogleInterstitialAdStarting();
        }
    }


    // exit ad (only logs)
    public static void showExitAd() {
        Log.d(TAG, "showExitAd");
    }

    /**
     * Uses the same random draw as showAdSplash, but for the regular interstitial.
     */
    public static void showAdSplashEnding(int adCount) {
        int showRundomAds = 0;
        Log.d(TAG, "showAdSplashEnding");
        if(adCount>1){
            final double p = Math.random();
            showRundomAds=(int)(p * adCount);
        }
        Log.d(TAG, "showAdSplashEnding:" + adCount +", "+showRundomAds);
        if (showRundomAds == 0) {
            showGoogleInterstitialAd();
        }
    }

    public static void showGoogleInterstitialAd(){
        Log.d(TAG, "showGoogleInterstitialAd");
        // The ad object is touched only on the UI thread. If it has not finished loading, the show
        // is skipped and no new load is started here.
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    //check state and show
                    if (mGoogleInterstitialAd.isLoaded()) {
                        mGoogleInterstitialAd.show();
                    }
                }catch(Exception e){
                    // Any exception thrown inside the runnable is caught and logged here and never
                    // reaches the caller.
                    Log.v(TAG, e.getMessage());
                }
            }
        });
    }

    public static void showGoogleInterstitialAdStarting(){
        Log.d(TAG, "showGoogleInterstitialAd");
        // Same guarded show as above, applied to the starting ad.
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    //check state and show
                    if (mGoogleInterstitialAdStarting.isLoaded()) {
                        mGoogleInterstitialAdStarting.show();
                    }
                }catch(Exception e){
                    Log.v(TAG, e.getMessage());
                }
            }
        });
    }

}

/*
 * Shows one banner at the bottom-left of the screen, trying Google first, then Nend if Google
 * fails, then i-mobile if Nend fails. onCreate adds a shared frame layout over the content and
 * starts the Google request. Each later network is started from the failure callback of the one
 * before it, and it adds its view to that same layout. A static flag per network lets each be
 * requested at most once while the class stays loaded, so repeated failures or a recreated
 * activity add no second view. A tap on any banner is reported through sendAdTracking with the
 * banner type and that network's company.
 */
package jp.quanelio.BlockyKart;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

public class BannerAdActivity extends AnalyticsActivity {
	private static final String TAG = "BannerAdActivity";
	
	/**
	 * Each flag is set before its request starts and is never cleared, so it also blocks re-entry
	 * from a duplicate failure callback.
	 */
	private static boolean mShowBannerAdNend = false;
	private static boolean mShowBannerAdImobile = false;
	private static boolean mShowBannerAdGoogle = false;
	/** The Google banner, destroyed with the activity that made it; null in a recreated one. */
	private AdView mGoogleAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Wrap-content and bottom-left gravity keep the layer sized to the banner and anchored at
		// the bottom-left corner.
		adParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
		bannerAdLayout = new FrameLayout(me);
		me.addContentView(bannerAdLayout, adParams);
		
		// Google is the only network started here; Nend and i-mobile load only through the failure
		// callbacks below.
		showGoogleBanner();
	}
	
/********************************************************************************************************/
//  Nend
/********************************************************************************************************/

	private void showNendBanner() {
		if (!mShowBannerAdNend) {
			mShowBannerAdNend = true;
			showBannerAdNend(NEND_SPOT_ID, "YOUR_NEND_BANNER_API_KEY", bannerAdLayout);
		}
	}

	private void showBannerAdNend(final int spotID, final String apiKey, final FrameLayout adLayout) {
		// The view is built with the application context, not the activity. spotID is captured so
		// the failure callback can decide whether to fall back.
		NendAdView nendAdView = new NendAdView(getApplicationContext(), spotID, apiKey, true);
		nendAdView.setListener(new NendAdListener(){

			@Override
			public void onReceiveAd(NendAdView nendAdView) {
				Log.d(TAG, "Nend onReceiveAd : " + spotID);                                     
			}

			@Override
			public void onFailedToReceiveAd(NendAdView nendAdView) {
				Log.d(TAG, "Nend onFailedToReceiveAd : " + spotID);
				// Pauses the failed view, which is not removed and stays in the layout next to any
				// i-mobile banner that follows.
				nendAdView.pause();
				// Fall back to i-mobile when the main Nend spot fails
				if (spotID == NEND_SPOT_ID) {
					showIMobileBanner();
				}
			}

			@Override
			public void onDismissScreen(NendAdView nendAdView) {
				Log.d(TAG, "Nend onDismissScreen : " + spotID);
			}

			@Override
			public void onClick(NendAdView nendAdView) {
				Log.d(TAG, "Nend onClick : " + spotID);
				sendAdTracking(R.string.tracking_event_param_value_adtype_banner,
						R.string.tracking_event_param_value_company_nend);
			}
		});
		// The listener is set before loadAd, so callbacks from this request reach it.
		nendAdView.loadAd();		
		adLayout.addView(nendAdView);
	}
	
/***************************************************************************************************/
	

/********************************************************************************************************/
// IMobile
/********************************************************************************************************/
	
	private void showIMobileBanner() {
		if (!mShowBannerAdImobile) {
			mShowBannerAdImobile = true;
			showBannerAdImobile("YOUR_IMOBILE_BANNER_SPOT_ID", bannerAdLayout);
		}
	}
	
	private void showBannerAdImobile(final String spotID, final FrameLayout adLayout) {
		// The inline spot is registered and started before the listener and showAd are given the
		// same spot ID.
		ImobileSdkAd.registerSpotInline(me, "YOUR_IMOBILE_PUBLISHER_ID", "YOUR_IMOBILE_MEDIA_ID", spotID);
		ImobileSdkAd.start(spotID);
		
		ImobileSdkAd.setImobileSdkAdListener(spotID, new ImobileSdkAdListener() {

			@Override
			public void onAdReadyCompleted() {
				Log.d(TAG, "IMobile onAdReadyCompleted.");
			}

			@Override
			public void onFailed(FailNotificationReason reason) {
				// i-mobile is the last network in the chain, so a failure here is only logged and
				// nothing further is tried.
				Log.d(TAG, "IMobile onFailed: " + reason);
			}

			@Override
			public void onAdCliclkCompleted() {
				Log.d(TAG, "IMobile onAdCliclkCompleted.");
				sendAdTracking(R.string.tracking_event_param_value_adtype_banner,
						R.string.tracking_event_param_value_company_imobile);
			}
		});
		ImobileSdkAd.showAd(this, spotID, adLayout, true);
	}
	
/***************************************************************************************************/
	
/********************************************************************************************************/
// Google
/********************************************************************************************************/
	private void showGoogleBanner() {
		if (!mShowBannerAdGoogle) {
			mShowBannerAdGoogle = true;
			showBannerAdGoogle("YOUR_GOOGLE_BANNER_AD_UNIT_ID", bannerAdLayout);
		}
	}

	private void showBannerAdGoogle(final String unitId, final FrameLayout adLayout) {
		// Create a banner ad. The ad size and ad unit ID must be set before calling loadAd.
		AdView adView = new AdView(this);
		mGoogleAdView = adView;
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(unitId);

		adLayout.addView(adView);

		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(TAG, "Google onAdLoaded : " + unitId + 
						". Adapter class name: " + adView.getMediationAdapterClassName());
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.d(TAG, "Google onAdFailedToLoad : " + unitId + ", ErrorCode: " + errorCode);
				// Fall back to Nend when the main Google unit fails
				if (unitId == "YOUR_GOOGLE_BANNER_AD_UNIT_ID") {
					showNendBanner();
				}
			}

			@Override
			public void onAdOpened() {
				Log.d(TAG, "Google onAdOpened : " + unitId);
			}

			@Override
			public void onAdLeftApplication() {
				Log.d(TAG, "Google onAdLeftApplication : " + unitId);
				// Leaving the app after a tap is what counts as a Google banner click for
				// tracking.
				sendAdTracking(R.string.tracking_event_param_value_adtype_banner,
						R.string.tracking_event_param_value_company_google);
			}

			@Override
			public void onAdClosed() {
				Log.d(TAG, "Google onAdClosed : " + unitId);
			}
		});
	}
/********************************************************************************************************/
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		// Releases the Google view before the superclass teardown. The field is null when this
		// instance skipped the Google request.
		if (mGoogleAdView != null) {
			mGoogleAdView.destroy();
		}
		super.onDestroy();
		ImobileSdkAd.activityDestory();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}

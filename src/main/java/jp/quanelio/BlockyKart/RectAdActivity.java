/*
 * Adds two hidden rectangle-ad layers near the top-left of the screen and fills each of them once
 * per loaded class. The ending layer gets a Google medium rectangle and falls back to Nend and
 * then i-mobile through failure callbacks, as the banner chain does. The pause layer holds an Ad
 * Generation view whose loading follows the activity lifecycle: it is started in onResume and
 * paused in onPause. Both layers begin GONE, so they appear only when other code makes them
 * visible. Taps on any rect ad are reported through sendAdTracking with the rect type.
 */
package jp.quanelio.BlockyKart;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;
import com.socdm.d.adgeneration.ADGListener;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

public class RectAdActivity extends SplashAdActivity {
	private static final String TAG = "RectAdActivity";
	private static final int WC = FrameLayout.LayoutParams.WRAP_CONTENT;
	private static final int MP = FrameLayout.LayoutParams.MATCH_PARENT;
	
	/**
	 * These flags are static and never cleared, so each network or layer is requested at most once
	 * while the class stays loaded, even across recreated activities.
	 */
	private static boolean mShowRectAdEndingNend = false;
	private static boolean mShowRectAdEndingImobile = false;
	private static boolean mShowRectAdEndingGoogle = false;
	private static boolean mShowRectAdPauseAdGeneration = false;

	/**
	 * Stays null in an instance that skipped the Ad Generation request because its flag was
	 * already set, which is why onResume and onPause check it.
	 */
	private ADG mAdg;
	/** The Google rectangle, destroyed with the activity that made it; null in a recreated one. */
	private AdView mGoogleAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		
		// The layouts must exist before the ad requests below add their views to them.
		initFrameLayouts();
		
		initRectAdGoogle();
		
		initRectAdGeneration();
	}
	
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
		ImobileSdkAd.activityDestory();
		// Null when this instance skipped the Google request, so only a view this activity created
		// gets destroyed.
		if (mGoogleAdView != null) {
			mGoogleAdView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    if (mAdg != null) {
	    	// The first load of the Ad Generation view happens here. showRectAdGeneration only
	    	// configures and attaches it, and onResume always follows onCreate.
	    	mAdg.start();
	    }
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (mAdg != null) {
			// Pauses loading while the activity is out of the foreground; onResume starts it
			// again.
			mAdg.pause();
		}
	}
	
	private void initFrameLayouts() {
		DisplayMetrics metrics = new DisplayMetrics( );
		WindowManager wManager = (WindowManager)getSystemService(WINDOW_SERVICE);
		wManager.getDefaultDisplay().getMetrics(metrics);
		
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Converts 10 dp to pixels and truncates. For example, density 2.0 gives 20 px and density
		// 1.5 gives 15 px.
		int left = (int) (10 * metrics.density);
		int top = (int) (10 * metrics.density);
		adParams.setMargins(left, top, 0, 0);
		rectAdLayout = new FrameLayout(me);
		me.addContentView(rectAdLayout, adParams);
		// The layer stays hidden until it is switched visible elsewhere; the Google request below
		// is still made while it is hidden.
		rectAdLayout.setVisibility(View.GONE);
		
		FrameLayout.LayoutParams pauseAdParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// The pause layer sets top-left gravity explicitly and uses the same 10 dp margins.
		pauseAdParams.gravity = Gravity.LEFT | Gravity.TOP;
		int margin = (int) (10 * metrics.density);
		pauseAdParams.setMargins(margin, margin, 0, 0);
		pauseRectAdLayout = new FrameLayout(me);
		me.addContentView(pauseRectAdLayout, pauseAdParams);
		pauseRectAdLayout.setVisibility(View.GONE);
	}
	
/********************************************************************************************************/
//  Nend
/********************************************************************************************************/
	private void initRectAdNend() {
		showRectAdNendEnding();
	}
	
	private void showRectAdNendEnding() {
		if (!mShowRectAdEndingNend) {
			mShowRectAdEndingNend = true;
			showRectAdNend(NEND_RECT_SPOT_ID, "YOUR_NEND_RECT_API_KEY", rectAdLayout);
		}
	}

	private void showRectAdNend(final int spotID, final String apiKey, final FrameLayout adLayout) {
		// The view is built with the application context. spotID is captured so the failure
		// callback can decide whether to fall back.
		NendAdView nendAdView = new NendAdView(getApplicationContext(), spotID, apiKey, true);
		nendAdView.setListener(new NendAdListener(){

			@Override
			public void onReceiveAd(NendAdView nendAdView) {
				Log.d(TAG, "Nend onReceiveAd");                                     
			}

			@Override
			public void onFailedToReceiveAd(NendAdView nendAdView) {
				Log.d(TAG, "Nend onFailedToReceiveAd");
				// Pauses the failed view, which is left in the ending layer.
				nendAdView.pause();
				// Fall back to i-mobile when the main Nend spot fails
				if (spotID == NEND_RECT_SPOT_ID) {
					showRectAdImobileEnding();
				}
			}

			@Override
			public void onDismissScreen(NendAdView nendAdView) {
				Log.d(TAG, "Nend onDismissScreen");
			}

			@Override
			public void onClick(NendAdView nendAdView) {
				Log.d(TAG, "Nend onClick");
				sendAdTracking(R.string.tracking_event_param_value_adtype_rect,
						R.string.tracking_event_param_value_company_nend);
			}

		});

		nendAdView.loadAd();
		adLayout.addView(nendAdView);
	}
/********************************************************************************************************/
	
/********************************************************************************************************/
// IMobile
/********************************************************************************************************/
	private void initRectAdImobile() {
		showRectAdImobileEnding();
	}
	
	private void showRectAdImobileEnding() {
		if (!mShowRectAdEndingImobile) {
			mShowRectAdEndingImobile = true;
			showRectAdImobile("YOUR_IMOBILE_RECT_SPOT_ID", rectAdLayout);
		}
	}
	
	private void showRectAdImobile(final String spotID, final FrameLayout adLayout) {
		// Registers and starts the spot before the listener and showAd use the same ID. The
		// publisher and media IDs are the same literals the banner uses.
		ImobileSdkAd.registerSpotInline(me, "YOUR_IMOBILE_PUBLISHER_ID", "YOUR_IMOBILE_MEDIA_ID", spotID);
		ImobileSdkAd.start(spotID);
		
		ImobileSdkAd.setImobileSdkAdListener(spotID, new ImobileSdkAdListener() {

			@Override
			public void onAdReadyCompleted() {
				Log.d(TAG, "IMobile onAdReadyCompleted.");
				
			}

			@Override
			public void onFailed(FailNotificationReason reason) {
				// i-mobile is the last network in the ending chain, so a failure here is only
				// logged.
				Log.d(TAG, "IMobile onFailed: " + reason);
				
			}

			@Override
			public void onAdCliclkCompleted() {
				Log.d(TAG, "IMobile onAdCliclkCompleted.");
				sendAdTracking(R.string.tracking_event_param_value_adtype_rect,
						R.string.tracking_event_param_value_company_imobile);
			}
		});
		ImobileSdkAd.showAd(this, spotID, adLayout, true);
	}
/********************************************************************************************************/
	
/********************************************************************************************************/
// Google
/********************************************************************************************************/
	private void initRectAdGoogle() {
		showRectAdGoogleEnding();
	}
	
	private void showRectAdGoogleEnding() {
		if (!mShowRectAdEndingGoogle) {
			mShowRectAdEndingGoogle = true;
			showRectAdGoogle("YOUR_GOOGLE_RECT_AD_UNIT_ID", rectAdLayout);
		}
	}
	
	private void showRectAdGoogle(final String unitId, final FrameLayout adLayout) {
		// Create a banner ad. The ad size and ad unit ID must be set before calling loadAd.
		AdView adView = new AdView(this);
		// Kept so that onDestroy can release it; it is null if this instance skipped the Google
		// request.
		mGoogleAdView = adView;
		// MEDIUM_RECTANGLE is the standard 300 by 250 dp ad size.
		adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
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
				if (unitId == "YOUR_GOOGLE_RECT_AD_UNIT_ID") {
					showRectAdNendEnding();
				}
			}

			@Override
			public void onAdOpened() {
				Log.d(TAG, "Google onAdOpened : " + unitId);
			}

			@Override
			public void onAdLeftApplication() {
				Log.d(TAG, "Google onAdLeftApplication : " + unitId);
				// Leaving the app after a tap is what counts as the click for tracking.
				sendAdTracking(R.string.tracking_event_param_value_adtype_rect,
						R.string.tracking_event_param_value_company_google);
			}

			@Override
			public void onAdClosed() {
				Log.d(TAG, "Google onAdClosed : " + unitId);
			}
		});
	}
/********************************************************************************************************/
	
/********************************************************************************************************/
// Ad Generation
/********************************************************************************************************/
	private void initRectAdGeneration() {
		showRectAdGenerationPause();
	}
	
	private void showRectAdGenerationPause() {
		if (!mShowRectAdPauseAdGeneration) {
			mShowRectAdPauseAdGeneration = true;
			showRectAdGeneration("YOUR_ADG_LOCATION_ID", pauseRectAdLayout);
		}
	}
	
	private void showRectAdGeneration(final String locationId, final FrameLayout adLayout) {
		// The view is kept in mAdg so the lifecycle methods and the retry below can start and
		// pause it.
		mAdg = new ADG(this);
		mAdg.setLocationId(locationId);
		mAdg.setAdFrameSize(ADG.AdFrameSize.RECT);
		
		mAdg.setAdListener(new ADGListener() {
			@Override
			public void onReceiveAd() {
				Log.d(TAG, "Received an ad: " + locationId);
			}
			
			@Override
			public void onFailedToReceiveAd(ADGConsts.ADGErrorCode errCode) {
				Log.d(TAG, "Failed to receive an ad: " + locationId + 
						", ErrorCode: " + errCode);
				// Retry unless the failure is not recoverable by retrying
				switch (errCode) {
				// EXCEED_LIMIT, NEED_CONNECTION and NO_AD end the attempt. Any other code calls
				// start again at once.
				case EXCEED_LIMIT:
				case NEED_CONNECTION:
				case NO_AD:
					break;
				default:
					if (mAdg != null) {
						mAdg.start();
					}
					break;
				}
			}
			
			@Override
			public void onClickAd() {
				Log.d(TAG, "Did click ad: " + locationId);
				sendAdTracking(R.string.tracking_event_param_value_adtype_rect,
						R.string.tracking_event_param_value_company_adgeneration);
			}
		});
		
		// Attached to the pause layer after the listener is set; loading waits for onResume.
		adLayout.addView(mAdg);
	}
/********************************************************************************************************/
}

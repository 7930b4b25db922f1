/*
 * Base Cocos2d-x activity for the game. onCreate stores the running instance in the static me
 * field and sets isPortrait from the display rotation. It also sends volume keys to the music
 * stream, hides the system bars and starts the Google Mobile Ads SDK. The static helpers for
 * opening URLs, sharing, reviews and vibration all act through me, so they work only after some
 * instance has run onCreate. The image share copies a file into the public Pictures folder before
 * handing it to a send intent.
 */
package jp.quanelio.BlockyKart;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Utility
 */
public class RepActivity extends Cocos2dxActivity {
    /**
     * Holds the most recently created instance. Every static helper below dereferences it, so
     * calling one before any onCreate fails with a NullPointerException.
     */
    protected static Cocos2dxActivity me = null;

    // static initialize

    protected static Boolean isPortrait = true;

    // NEND
    protected final String NEND_API_KEY = "YOUR_NEND_API_KEY";
    protected static final int NEND_SPOT_ID = 639835;
    protected final String NEND_RECT_API_KEY = "YOUR_NEND_RECT_API_KEY";
    protected static final int NEND_RECT_SPOT_ID = 639836;

    // i-mobile
    protected final String IMOBILE_PUBLISHER_ID = "YOUR_IMOBILE_PUBLISHER_ID";
    protected final String IMOBILE_MEDIA_ID = "YOUR_IMOBILE_MEDIA_ID";
    protected final String IMOBILE_SPOT_ID_BANNER = "YOUR_IMOBILE_SPOT_ID_BANNER";
    protected final String IMOBILE_SPOT_ID_RECTANGLE = "YOUR_IMOBILE_SPOT_ID_RECTANGLE";

    // Google Ad
    protected final String GOOGLE_AD_APPLICATION_ID = "YOUR_ADMOB_APPLICATION_ID";
    protected final String GOOGLE_AD_BANNER_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
    protected final String GOOGLE_AD_RECTANGLE_UNIT_ID = "YOUR_ADMOB_RECTANGLE_UNIT_ID";
    protected final String GOOGLE_AD_INTERSTITIAL_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    protected final String GOOGLE_AD_INTERSTITIAL_START_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_START_UNIT_ID";
    protected final String GOOGLE_AD_VIDEO_UNIT_ID = "YOUR_ADMOB_VIDEO_UNIT_ID";

    // AdGeneration
    protected final String ADGENERATION_RECTANGLE_LOCATION_ID = "YOUR_ADGENERATION_LOCATION_ID";

    // Wait before an ad whose load failed is loaded again
    protected static final long AD_RELOAD_DELAY_MS = 30 * 1000;

    private static final String TAG = "RepActivity";

    protected static FrameLayout bannerAdLayout = null;
    protected static FrameLayout rectAdLayout = null;
    protected static FrameLayout pauseRectAdLayout = null;


    /**
     * 画面の回転状態に応じて isPortrait を設定する。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each new or recreated activity replaces the previous reference, so the static helpers
        // always act on the newest instance.
        me = this;
        WindowManager manager = this.getWindowManager();
        Display disp = manager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        disp.getMetrics(metrics);
        Log.d(TAG, "Rotation:" + disp.getRotation());
        // Only the rotation decides the value: 0 and 180 degrees give true, 90 and 270 give false.
        // The display metrics play no part.
        if (disp.getRotation() == Surface.ROTATION_0) {
            Log.d(TAG, "Rotation constant: 0 degree rotation (natural orientation)");
            isPortrait = true;
        } else if (disp.getRotation() == Surface.ROTATION_90) {
            Log.d(TAG, "Rotation constant: 90 degree rotation");
            isPortrait = false;
        } else if (disp.getRotation() == Surface.ROTATION_180) {
            Log.d(TAG, "Rotation constant: 180 degree rotation");
            isPortrait = true;
        } else if (disp.getRotation() == Surface.ROTATION_270) {
            Log.d(TAG, "Rotation constant: 270 degree rotation");
            isPortrait = false;
        }

        // While this activity is in front, the hardware volume keys adjust the music stream rather
        // than the ringer.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Needs the window that super.onCreate has already set up, because it reads the decor
        // view.
        hideNavigatinBar();

        // Starts the Google Mobile Ads SDK with the application id each time an activity is
        // created.
        MobileAds.initialize(this, GOOGLE_AD_APPLICATION_ID);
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

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public static void showAd() {

    }

    public static void launchUrl(final String path) {
        // Any URI string is accepted. If no app can view it, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        me.startActivity(i);
    }

    public static void vibrate() {
        // The service is looked up on each call, and vibrate(100) gives one 100-millisecond pulse.
        Vibrator vibrator = (Vibrator) me.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }


    public static void launchTwitter(String tweetMessage){
        //Twitterへの投稿
        try{
            // No target package is set, so the system offers any app that accepts plain-text
            // ACTION_SEND. A failure to start is only logged.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, tweetMessage);
            me.startActivity(intent);
        } catch (Exception e) {
            //Twitterアプリ未インストールなので、{~}投稿できませんでした。
            Log.d("fail to launch Twitter", "Error");
        }
    }

    public static void launchTwitterWithImage(final String tweetMessage, final String path) {
        //twitterへの画像付き投稿
        Log.d("debug", "launchTwitterWithImage");
        // Every step, including the file read and write, runs on the UI thread. A failure at any
        // step logs and returns, so nothing is shared.
        me.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                //画像データの読み込み
                byte[] imageData;
                try {
                    // Loads the whole source file into memory, so a missing or unreadable path
                    // ends the share here.
                    imageData = readFileToByte(path);
                } catch (Exception e) {
                    Log.e("Debug",e.getMessage());
                    return;
                }

                File imageFile;
                // SDカードに保存
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The file name is fixed, so each share overwrites the previous copy in the public
                // Pictures folder.
                imageFile = new File(dir,"bestshot" + ".jpeg");
                // mkdir runs only when the target file is absent, which also covers a Pictures
                // folder that does not exist yet.
                if (!imageFile.exists()) {
                    dir.mkdir();
                }
                try {
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    fos.write(imageData);
                    fos.close();
                } catch (Exception e) {
                    Log.e("Debug",e.getMessage());
                    return;
                }

                //URIを取得する
                Uri uri = Uri.fromFile(imageFile);

                //Twitterへの投稿
                try{
                    // Sends both the message text and the image stream, and the image/jpeg type
                    // restricts the choice to apps that accept JPEG shares.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, tweetMessage);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/jpeg");
                    me.startActivity(intent);
                } catch (Exception e) {
                    //Twitterアプリ未インストールなので、{~}投稿できませんでした。
                    Log.d("fail to launch Twitter", "Error");
                }
            }
        });
    }

    /**
     * Copies the file through a one-byte buffer: read returns 1 for each byte and -1 at end of
     * file, which ends the loop. An empty file yields an empty array, and open or read errors are
     * thrown to the caller.
     */
    private static byte[] readFileToByte(String path) throws Exception {
        byte[] data = new byte[1];
        FileInputStream fis = new FileInputStream(path);
        // 1バイトずつ読み込む
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while (fis.read(data) > 0) {
            baos.write(data);
        }
        baos.close();
        fis.close();
        return baos.toByteArray();
    }

    public static void launchReview() {
        final Context context = getContext();
        final String packageName = context.getPackageName();
        // The URL uses the running package name, e.g. jp.quanelio.BlockyKart gives
        // ...details?id=jp.quanelio.BlockyKart&hl=ja. The hl=ja parameter asks for the Japanese
        // store page.
        final String strGoogleplay = String.format(
                "https://play.google.com/store/apps/details?id=%s&hl=ja",
                packageName);

        // Started as an ordinary VIEW intent, so whichever installed app handles the https URL
        // opens it.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(strGoogleplay));
        me.startActivity(i);
    }

    protected static boolean isLocaleJPN() {
        boolean isLocaleJPN = false;

        // Locale.equals compares every field of the locale, so only ja_JP counts. Plain ja, or ja
        // with another country, gives false.
        if (Locale.getDefault().equals(Locale.JAPAN)) {
            isLocaleJPN = true;
        }

        return isLocaleJPN;
    }

    protected int getDpi() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // densityDpi is the bucketed density, for example 480 on an xxhdpi screen, not the exact
        // physical dpi.
        return metrics.densityDpi;
    }

    protected void hideNavigatinBar() {
        int flags;
        // Chooses the fullest flag set the running API level supports. From KitKat on, the sticky
        // immersive flag makes bars that a swipe reveals hide again by themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4 or later
            // IMMERSIVE_STICKY (4096)：全画面表示、スワイプでstatus-bar/navigation-barが一時的に表示され、自動的に隠れる
            // HIDE_NAVIGATION (2)：navigation-barがなくなるが、画面コンテンツは表示されたまま
            // FULLSCREEN (4)：status-barがなくなる
            flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // Android >= 4.4
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 4.1 or later
            flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN; // Android >= 4.1
        } else {
            // before 4.1
            // このモードにするとnavigation barが復活する
            flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // Android < 4.1
        }

        View decorView = getWindow().getDecorView();
        // Set on the decor view so the flags apply to the whole window.
        decorView.setSystemUiVisibility(flags);
    }
}

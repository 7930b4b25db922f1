/*
 * Top of the activity chain. It loads the native cocos2d-x game library, supplies an OpenGL view
 * with a stencil buffer, and gives the game a static switch that picks which of two rectangle ad
 * layers is shown.
 */
package jp.quanelio.BlockyKart;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BlockyKart extends RectAdActivity {

    static {
        // Runs once when the class loads, before any instance exists to call native code.
        System.loadLibrary("cocos2dcpp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // We need stencil buffer, so no need to call super method in onCreateView().
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }
    
    public static void showIconAd(int scene) {
    	Log.d("BlockyKart", "showIconAd");

    	// Scene 2 shows only the rect layer and scene 3 only the pause layer; scene 1 and any
    	// other value hide both. Each change is posted to the UI thread because views may only be
    	// touched there.
    	switch (scene) {
    	case 1:
    		Log.d("BlockyKart", "Case 1");
    		me.runOnUiThread(new Runnable() {
    			@Override
    			public void run() {
                    RepActivity.rectAdLayout.setVisibility(View.GONE);
                    RepActivity.pauseRectAdLayout.setVisibility(View.GONE);
    			}
    		});
    		break;
    	case 2:
    		Log.d("BlockyKart", "Case 2");
    		me.runOnUiThread(new Runnable() {
    			@Override
    			public void run() {
                    RepActivity.rectAdLayout.setVisibility(View.VISIBLE);
                    RepActivity.pauseRectAdLayout.setVisibility(View.GONE);
    			}
    		});
    		break;
    	case 3:
    		Log.d("BlockyKart", "Case 3");
    		me.runOnUiThread(new Runnable() {
    			@Override
    			public void run() {
                    RepActivity.rectAdLayout.setVisibility(View.GONE);
                    RepActivity.pauseRectAdLayout.setVisibility(View.VISIBLE);
    			}
    		});
    		break;
    	default:
    		Log.d("BlockyKart", "Case default");
    		me.runOnUiThread(new Runnable() {
    			@Override
    			public void run() {
                    RepActivity.rectAdLayout.setVisibility(View.GONE);
                    RepActivity.pauseRectAdLayout.setVisibility(View.GONE);
    			}
    		});
    		break;
    	}
    }
}

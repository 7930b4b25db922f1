/*
 * Stand-in for the Cocos2d-x engine's activity. The engine is not rebuilt: this keeps the members
 * the app calls, puts the view of onCreateView() in the content, and runs the work meant for the
 * GL thread on the main looper, as this stand-in has no renderer and no GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    private static Context sContext = null;
    private final Handler mGLThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(onCreateView());
        setContentView(frameLayout);
    }

    public static Context getContext() {
        return sContext;
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /**
     * Cocos2d-x queues this runnable on the GL view's render thread, but in this stub it runs on
     * the UI thread, after the current message.
     */
    public void runOnGLThread(final Runnable runnable) {
        mGLThreadHandler.post(runnable);
    }
}

/*
 * Hosts an AnimatedWallpaperEngine on a SurfaceView and ties the engine's life to the surface's:
 * it is created when the surface appears, given the surface size and pad dimensions on each
 * change, paused while the window lacks focus and released when the surface goes away. Each
 * callback checks for a null engine, so events before creation or after destruction do nothing to
 * it.
 */
package in.dortavel.diagno.display.ui.tests.selvavik.view;

import app.wallpaper.AnimatedWallpaperEngine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class LevelView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Null before the surface exists and after it is destroyed.
     */
    public AnimatedWallpaperEngine levelEngine;

    public LevelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        SurfaceHolder surfaceHolder = getHolder();
        // Registering this view as the callback is what drives the engine's lifecycle.
        surfaceHolder.addCallback(this);
        setFocusable(true);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        // Losing focus stops the engine; regaining it restarts it.
        if (levelEngine != null) levelEngine.setStopped(!hasWindowFocus);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        if (levelEngine != null) {
            int margin = levelEngine.labelPadding;
            levelEngine.surfaceWidth = i2;
            levelEngine.surfaceHeight = i3;
            // With width w, height h and margin m, the pad width is max(min(w,h), max(w,h)-2m) and
            // its height min(min(w,h), max(w,h)-2m): e.g. 1080x1920 with m=40 gives 1840 by 1080.
            int min = Math.min(i3, i2);
            int max = Math.max(i3, i2);
            int doubleMargin = margin * 2;
            levelEngine.roundPadWidth = Math.max(min, max - doubleMargin);
            levelEngine.roundPadHeight = Math.min(Math.min(i3, i2), Math.max(i3, i2) - doubleMargin);
            // Re-lays out in the engine's current mode so the new sizes take effect.
            levelEngine.layout(levelEngine.mode);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // surfaceDestroyed clears the field, so a recreated surface gets a fresh engine.
        if (levelEngine == null) {
            levelEngine = new AnimatedWallpaperEngine(surfaceHolder, getContext(), new Handler(Looper.getMainLooper()));
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (levelEngine != null) {
            levelEngine.setStopped(true);
            AnimatedWallpaperEngine engine = levelEngine;
            // drop the engine's images so they can be collected
            synchronized (engine.holder) {
                engine.padDrawable = null;
                engine.dotDrawable = null;
                engine.centerTarget = null;
                engine.leftTarget = null;
                engine.rightTarget = null;
                engine.topTarget = null;
                engine.bottomTarget = null;
                engine.centerGlow = null;
                engine.leftGlow = null;
                engine.rightGlow = null;
                engine.topGlow = null;
                engine.bottomGlow = null;
            }
            levelEngine = null;
        }
        // The collection request is made even when no engine existed.
        System.gc();
    }
}

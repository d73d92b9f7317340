/*
 * Sets one brightness value on the fragment's saved window attributes, then pushes them to the
 * window and logs the value.
 */
package app.brightness;

import android.view.Window;

import in.dortavel.diagno.core.utils.log.CshLogger;

// Applies one brightness step to the dialog window.
public final class BrightnessRunnable implements Runnable {

    public final BlinkDialogFragment context;
    public final float brightness;
    public final Window window;

    public BrightnessRunnable(BlinkDialogFragment context, float brightness, Window window) {
        this.context = context;
        this.brightness = brightness;
        this.window = window;
    }

    @Override
    public final void run() {
        float handler = context.layoutParams.screenBrightness = brightness;
        // Changing the attributes object alone does nothing on screen; setAttributes applies it.
        window.setAttributes(context.layoutParams);
        CshLogger.INSTANCE.d("layoutParams!!", String.valueOf(handler));
    }
}

package app.fonts;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import app.callbacks.FloatRounder;
import app.util.AppHelper;

/**
 * Stand-in for EmojiCompat's loader of the emoji font from a font provider (app.camera.TaskRunner
 * kind 10 runs its load): the request, the callback the metadata goes to, and its lock.
 */
public class FontRequestWorker {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public final AppHelper helper;
    public FloatRounder callback;

    public FontRequestWorker(Context context, FontRequest request, AppHelper helper) {
        this.context = context;
        this.request = request;
        this.helper = helper;
    }

    /** Asks the font provider for the font; a failed or empty answer throws. */
    public FontsContractCompat.FontInfo fetchFont() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Drops the callback once the load has ended, so a later run delivers nothing. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}

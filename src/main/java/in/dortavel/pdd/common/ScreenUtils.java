package in.dortavel.pdd.common;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Keep;

import app.ui.helpers.QrCropCalculator;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes one shared QrCropCalculator through a static field.
 */
@Keep
public final class ScreenUtils {
   @NotNull
   public static final QrCropCalculator Companion = new QrCropCalculator();

   /**
    * The crop rectangle of the screen in srcBitmap, as QrCropCalculator works it out.
    */
   @NotNull
   public static Rect computeCropRect(ScreenData processed, Bitmap srcBitmap, boolean cropMarginEnabled, Integer marginPercent, boolean skipScaling) {
      return QrCropCalculator.computeCropRect(processed, srcBitmap, cropMarginEnabled, marginPercent, skipScaling);
   }

   /**
    * System UI flags for the capture screen: full screen with the status and navigation bars
    * hidden until the user swipes them back in.
    */
   public static int getDataAssetsUIFlagManager() {
      return View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
   }
}

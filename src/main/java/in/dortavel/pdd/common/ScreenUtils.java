package in.dortavel.pdd.common;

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
}

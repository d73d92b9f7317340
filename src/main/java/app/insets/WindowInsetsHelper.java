/*
 * Singleton that fetches the current window's insets from the WindowManager metrics on each call;
 * nothing is kept between calls.
 */
package app.insets;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;

/**
 * Reads the insets of the current window metrics and wraps them in {@link WindowInsetsCompat}.
 */
public final class WindowInsetsHelper {

   public static final WindowInsetsHelper INSTANCE = new WindowInsetsHelper();

   @NotNull
   public final WindowInsetsCompat computeWindowInsets(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // getCurrentWindowMetrics exists only from API level 30, so callers must run on that level
      // or newer.
      WindowInsets windowInsets = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets();
      Intrinsics.checkNotNullExpressionValue(windowInsets, "context.getSystemService…indowMetrics.windowInsets");
      // No view is passed, so the wrapper is built from these window insets alone.
      return WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null);
   }
}

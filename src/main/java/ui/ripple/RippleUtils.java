package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

/** Util class for ripple colors. */
public abstract class RippleUtils {

  public static final String TAG = RippleUtils.class.getSimpleName();

  public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
  public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
  public static final int[] STATE_SELECTED_PRESSED = {
    android.R.attr.state_selected, android.R.attr.state_pressed
  };
  public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
  public static final int[] STATE_ENABLED_PRESSED = {
    android.R.attr.state_enabled, android.R.attr.state_pressed
  };


  /**
   * Builds a ColorStateList for the selected, focused and default states. Each color is taken from
   * a matching state of the given ripple color with its alpha doubled.
   *
   * @param rippleColor the source ripple colors, may be null.
   * @return a new ColorStateList with three states.
   */
  public static ColorStateList createColorStateList(ColorStateList rippleColor) {
    // ColorStateList picks the first spec that matches, so StateSet.NOTHING must stay last as the
    // fallback.
    final int[][] states =
        new int[][] {
          STATE_SELECTED, STATE_FOCUSED, StateSet.NOTHING,
        };
    return new ColorStateList(
        states,
        new int[] {
          getRippleColor(rippleColor, STATE_SELECTED_PRESSED), getRippleColor(rippleColor, STATE_FOCUSED),
          getRippleColor(rippleColor, STATE_PRESSED)
        });
  }

  /** Returns the color for the given state set with its alpha doubled, capped at 255. */
  public static int getRippleColor(ColorStateList rippleColor, int[] stateSet) {
    int defaultColor = Color.TRANSPARENT;
    if (rippleColor != null) {
      defaultColor = rippleColor.getColorForState(stateSet, rippleColor.getDefaultColor());
    }
    // Alpha is doubled and capped, so 96 becomes 192 and 200 becomes 255. A null list gives
    // transparent, whose alpha stays 0.
    return androidx.core.graphics.ColorUtils.setAlphaComponent(
        defaultColor, Math.min(Color.alpha(defaultColor) * 2, 255));
  }

  /**
   * Returns the given colors, or a transparent color for null. On API 27 and below it logs a
   * warning when the default color is transparent but the enabled and pressed color is not.
   */
  public static ColorStateList validateColor(ColorStateList rippleColor) {
    if (rippleColor == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    // A list with no spec matching enabled-pressed returns the 0 fallback here and logs nothing.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
        && Color.alpha(rippleColor.getDefaultColor()) == 0x0
        && Color.alpha(rippleColor.getColorForState(STATE_ENABLED_PRESSED, 0x0)) != 0x0) {
      Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish "
              + "ripple animations.");
    }
    return rippleColor;
  }

  /**
   * True only when the set holds state_enabled plus at least one of focused, pressed or hovered.
   * An empty set gives false.
   */
  public static boolean hasEnabledActiveState(int[] stateSet) {
    boolean containsEnabled = false;
    boolean containsActive = false;

    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        containsEnabled = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        containsActive = true;
      }
    }

    return containsEnabled && containsActive;
  }
}

/*
 * Stand-in for androidx.databinding.adapters.Converters (databinding-adapters, not served): turns
 * a colour int bound to a Drawable or ColorStateList attribute into one.
 */
package androidx.databinding.adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

public class Converters {
  public static ColorDrawable convertColorToDrawable(int color) {
    return new ColorDrawable(color);
  }

  public static ColorStateList convertColorToColorStateList(int color) {
    return ColorStateList.valueOf(color);
  }
}

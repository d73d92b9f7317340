/*
 * Draws the close icon. When the composer reports that it can skip, only N() is called. Otherwise
 * it loads ic_close, tints it with the icon_tint colour, and builds the modifier from the
 * "imei_bottom_sheet_close_icon" string through a_2.a and the close_icon_size dimension.
 */
package app.cec.callbacks;

import android.support.v4.media.session.e_2;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.a_2;

import icons.IconComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.Dimens;

import theme.AppTheme;

import ui.EmptyModifier;
import in.dortavel.cec.app.R;

/** Close icon of the IMEI bottom sheet. */
public final class CloseIconContent implements Function2 {

  public static final CloseIconContent INSTANCE = new CloseIconContent();

  @Override
  public final Object invoke(Object composer, Object arg1) {
    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
    androidx.compose.runtime.n_2 n;
    // Skipping needs both conditions: the low two bits of the changed argument must equal 2, and
    // x() must return true.
    if ((((Number) arg1).intValue() & 3) == 2
        && (n = (androidx.compose.runtime.n_2) composer2).x()) {
      n.N();
      return Unit.INSTANCE;
    }

    Painter closePainter = e_2.E(R.drawable.ic_close, 0, composer2);
    long iconTint = AppTheme.color(composer2, R.color.icon_tint);
    IconComposables.icon(
        closePainter,
        null,
        b_2.d(a_2.a(EmptyModifier.INSTANCE, "imei_bottom_sheet_close_icon"),
            Dimens.dimen(composer2, R.dimen.close_icon_size)),
        iconTint,
        composer2, 48, 0);
    return Unit.INSTANCE;
  }
}

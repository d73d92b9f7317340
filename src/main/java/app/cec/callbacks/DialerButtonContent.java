/*
 * Draws the dialer button body inside the button's row scope. The label uses the dial_button
 * string, the option_selected colour and a size derived from dial_text_size. A spacer follows,
 * then the ic_dial icon with the same colour. When the composer allows skipping, only N() is
 * called.
 */
package app.cec.callbacks;

import android.support.v4.media.session.e_2;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.a_2;

import app.button.CshTextProps;
import app.util2.AppHelpers;

import icons.IconComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import resources.Dimens;

import theme.AppTheme;

import sync.singleflight.ComposeModifier;
import ui.EmptyModifier;
import in.dortavel.cec.app.R;

/** Button content: label text, a spacer and the dial icon. */
public final class DialerButtonContent implements Function3 {

  public static final DialerButtonContent INSTANCE = new DialerButtonContent();

  @Override
  public final Object invoke(Object scope, Object arg1, Object arg2) {
    RowScope button = (RowScope) scope;
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
    int changed = ((Number) arg2).intValue();
    Intrinsics.checkNotNullParameter(button, "$this$Button");
    androidx.compose.runtime.n_2 n;
    // This three-argument content tests mask 17 against 16, unlike the two-argument bodies, which
    // test mask 3 against 2. Both conditions must hold to skip.
    if ((changed & 17) == 16
        && (n = (androidx.compose.runtime.n_2) composer).x()) {
      n.N();
    } else {
      long contentColor = AppTheme.color(composer, R.color.option_selected);
      // The text size combines the dial_text_size dimension with a fixed constant through
      // packFloatBits.
      long tfSize = AppHelpers.packFloatBits(Dimens.dimen(composer, R.dimen.dial_text_size), 0x100000000L);
      EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
      // The label's modifier and the icon's modifier are both built from the same EmptyModifier
      // instance, each with its own string.
      ComposeModifier buttonModifier = a_2.a(emptyModifier, "dialer_btn");
      AppTheme.text(new CshTextProps(tfSize,
          null,
          null,
          Integer.valueOf(R.string.dial_button),
          contentColor,
          null,
          0,
          buttonModifier, 998), composer, 8);
      // This is the spacer between label and icon, built from the empty modifier with the value 4.
      g0.d_2.a(c_2.m(emptyModifier, 4), composer);

      Painter dialPainter = e_2.E(R.drawable.ic_dial, 0, composer);
      long iconTint = AppTheme.color(composer, R.color.option_selected);
      IconComposables.icon(
          dialPainter,
          null,
          c_2.j(a_2.a(emptyModifier, "dialer_btn_icon"), Dimens.dimen(composer, R.dimen.scan_subtitle_padding)),
          iconTint,
          composer, 48, 0);
    }
    return Unit.INSTANCE;
  }
}

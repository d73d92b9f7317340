/*
 * Draws the close icon: the ic_close_circle drawable, labelled "Close" and tinted with
 * ColorUtils.TINT, whenever the changed flags or the composer call for it.
 */
package tnc;

import color.ColorUtils;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import graphics.ImagePainter;

import icons.IconComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import in.dortavel.cec.app.R;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // The icon is drawn unless the low two bits of the flags equal 2 and x() is true. Example:
        // flags 3 gives 3 & 3 = 3, so it draws. Flags 2 draws only when x() is false.
        if ((((Number) obj2).intValue() & 3) != 2 || !((n_2) composer).x()) {
            ImagePainter painter = android.support.v4.media.session.e_2.E(R.drawable.ic_close_circle, 0, composer);
            int initFlag = ColorUtils.INIT_FLAG;
            IconComposables.icon(painter, "Close", null, ColorUtils.TINT, composer, 3120, 4);
        } else {
            ((n_2) composer).N();
        }
        return Unit.INSTANCE;
    }
}

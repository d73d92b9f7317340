/*
 * Draws a button's content as a single drawable icon whose size comes from the icon_size
 * dimension. One shared INSTANCE is used, and CecScanningComposables wraps it as the camera
 * button's content.
 */
package cec.scanning;

import H0.o_2;

import O0.p_2;

import androidx.compose.runtime.n_2;

import b6.u0_2;

import g0.S_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.coroutines.N_2;
import in.dortavel.cec.app.R;

public final class ButtonIconContent implements kotlin.jvm.functions.Function3 {
    public static final ButtonIconContent INSTANCE = new ButtonIconContent();

    @Override // Wf.d_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        S_2 Button = (S_2) obj;
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        n_2 composerImpl;
        // The bypass branch draws nothing. It is taken only when changed has bit 16 set and bit 1
        // clear and x() returns true. For example, changed = 16 goes on to check x(), while
        // changed = 17 draws the icon.
        if ((changed & 17) == 16 && (composerImpl = (n_2) composer).x()) {
            composerImpl.N();
        } else {
            S0.b_2 painter = android.support.v4.media.session.e_2.E(R.drawable.ic_button_icon, 0, composer);
            // The size read here is the only value passed with the base modifier to c_2.j for the
            // icon.
            float iconSize = u0_2.r(composer, R.dimen.icon_size);
            N_2.a(painter, null, androidx.compose.foundation.layout.c_2.j(o_2.a, iconSize), p_2.b, composer, 3120, 0);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds a dialog-style panel with a title, a subtitle and a row of action buttons from captured
 * strings and callbacks. The variant picks content or dialogSurface. content lays out a column
 * holding the texts, then a full-width row of buttons. dialogSurface pads an outer box and hosts a
 * new ButtonContent of variant 0 inside a Y0_2 surface, so both variants share every captured
 * value. The confirm button is always drawn; the secondary button appears only when showSecondary
 * is true and iconText is non-null.
 */
package app.button;

import H0.o_2;
import H0.r_2;

import O0.G_2;
import O0.p_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.u_2;

import app.compat.AppLog;
import theme.AppTheme;
import app.ui.ButtonFunctions;
import X0.a_2;

import b6.u0_2;

import d1.K_2;

import g0.O_2;
import g0.Q_2;
import g0.S_2;
import g0.s_2;

import kotlin.jvm.functions.Function0;

import app.coroutines.Y0_2;

public final class ButtonContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String $confirmLabel;
    public final String $iconText;
    public final Function0 $onAltClick;
    public final Function0 $onClick;
    public final Function0 $onConfirm;
    public final String $subtitle;
    public final boolean $showSecondary;
    public final String $title;

    // variant 0 draws the dialog content, any other value wraps it in a rounded surface
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0:
                return content((Composer) p0, ((Number) p1).intValue());
            default:
                return dialogSurface((Composer) p0, ((Number) p1).intValue());
        }
    }

    /**
     * The last argument is the variant; dialogSurface passes 0 here so that its nested instance
     * takes the content path.
     */
    public ButtonContent(String title, String subtitle, boolean showSecondary, String iconText, Function0 onAltClick, Function0 onClick, String confirmLabel, Function0 onConfirm, int n) {
        this.variant = n;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$showSecondary = showSecondary;
        this.$iconText = iconText;
        this.$onAltClick = onAltClick;
        this.$onClick = onClick;
        this.$confirmLabel = confirmLabel;
        this.$onConfirm = onConfirm;
    }

    public final Object content(Composer composer, int i) {
        // Bits 1 and 2 of the flags decide whether x() is consulted. For i = 2, i & 3 equals 2,
        // while i = 3 or i = 0 go straight to layout.
        if ((i & 3) == 2 && ((ComposerImpl) composer).x()) {
            ((ComposerImpl) composer).N();
        } else {
            long jF = p_2.e;
            F5.f_2 rectangleShape = G_2.a;
            o_2 modifierCompanion = o_2.a;
            // The column gets background colour p_2.e in shape G_2.a, and container_padding is
            // applied through b_2.d.
            r_2 modifierD = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.b(modifierCompanion, jF, rectangleShape), u0_2.r(composer, R.dimen.container_padding));
            s_2 columnMeasurePolicy = g0.r_2.a(g0.j.c, H0.d_2.Y, composer, 0);
            // The key P and the current local map are read before W() so that both can be written
            // into the node afterwards.
            int i2 = ((ComposerImpl) composer).P;
            CompositionLocalMap compositionLocalMapM = ((ComposerImpl) composer).m();
            r_2 modifierC = H0.a_2.c(modifierD, composer);
            f1.j.V.getClass();
            f1.z function0 = f1.i_2.b;
            ((ComposerImpl) composer).W();
            // When O is set, l is called with the factory from f1.i_2.b; otherwise g0() is called.
            // In both cases the measure policy, the local map and the modifier are then written
            // with u_2.B.
            if (((ComposerImpl) composer).O) {
                ((ComposerImpl) composer).l(function0);
            } else {
                ((ComposerImpl) composer).g0();
            }
            f1.h_2 setMeasurePolicy = f1.i_2.f;
            u_2.B(setMeasurePolicy, composer, columnMeasurePolicy);
            f1.h_2 setLocalMap = f1.i_2.e;
            u_2.B(setLocalMap, composer, compositionLocalMapM);
            f1.h_2 function2 = f1.i_2.i;
            // a_2.v runs only when O is set or when the value read by H() differs from the key i2,
            // so an unchanged key skips this step.
            if (((ComposerImpl) composer).O || !kotlin.jvm.internal.Intrinsics.areEqual(((ComposerImpl) composer).H(), i2)) {
                a_2.v(i2, (ComposerImpl) composer, i2, function2);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u_2.B(setModifier, composer, modifierC);
            ((ComposerImpl) composer).S(1764660185);
            final String str = this.$title;
            // An empty title is treated like null and draws nothing, whereas the subtitle below is
            // drawn for any non-null value, including an empty string.
            if (str != null && str.length() != 0) {
                CshTextProps appTextProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                // Both title sizes come from dimension resources passed through e7.a_2.J with the
                // same second argument. The first becomes the text size and the second is wrapped
                // in H1.o_2.
                long sp = e7.a_2.J(u0_2.r(composer, R.dimen.header_line_height), 4294967296L);
                long sp2 = e7.a_2.J(u0_2.r(composer, R.dimen.text_body_base_line_height), 4294967296L);
                long j = p_2.b;
                r_2 modifierH = androidx.compose.foundation.layout.b_2.h(modifierCompanion, 0.0f, 0.0f, 0.0f, u0_2.r(composer, R.dimen.container_padding), 7);
                AppTheme.Text(CshTextProps.copy(appTextProps, sp, str, null, null, j, new H1.o_2(sp2), 0, null, modifierH, 972), composer, 0);
            }
            ((ComposerImpl) composer).p(false);
            ((ComposerImpl) composer).S(1764681644);
            final String str2 = this.$subtitle;
            if (str2 != null) {
                AppTheme.BodyText(CshTextProps.copy(new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047), e7.a_2.C(14), str2, null, null, p_2.b, null, 5, null, androidx.compose.foundation.layout.b_2.h(modifierCompanion, 0.0f, 0.0f, 0.0f, u0_2.r(composer, R.dimen.container_padding), 7), 940), composer, 0);
            }
            ((ComposerImpl) composer).p(false);
            // The button row fills the full width, and its measure policy comes from g0.j.a and
            // H0.d_2.Q instead of the column's g0.j.c and H0.d_2.Y.
            r_2 modifierC2 = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f);
            Q_2 rowMeasurePolicy = O_2.a(g0.j.a, H0.d_2.Q, composer, 0);
            int i6 = ((ComposerImpl) composer).P;
            CompositionLocalMap compositionLocalMapM2 = ((ComposerImpl) composer).m();
            r_2 modifierC3 = H0.a_2.c(modifierC2, composer);
            ((ComposerImpl) composer).W();
            if (((ComposerImpl) composer).O) {
                ((ComposerImpl) composer).l(function0);
            } else {
                ((ComposerImpl) composer).g0();
            }
            u_2.B(setMeasurePolicy, composer, rowMeasurePolicy);
            u_2.B(setLocalMap, composer, compositionLocalMapM2);
            if (((ComposerImpl) composer).O || !kotlin.jvm.internal.Intrinsics.areEqual(((ComposerImpl) composer).H(), i6)) {
                a_2.v(i6, (ComposerImpl) composer, i6, function2);
            }
            u_2.B(setModifier, composer, modifierC3);
            ((ComposerImpl) composer).S(-803865120);
            V_2 empty4 = androidx.compose.runtime.j.a;
            final boolean z = this.$showSecondary;
            Function0 function02 = this.$onClick;
            // The secondary button needs both showSecondary and a non-null iconText; if either is
            // missing, the row holds only the confirm button.
            if (z) {
                final String str3 = this.$iconText;
                if (str3 != null) {
                    long j2 = p_2.h;
                    final long jM = AppTheme.colorRes(composer, R.color.white);
                    float dimen = u0_2.r(composer, R.dimen.btn_radius_small);
                    r_2 modifierH2 = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.o(S_2.a(modifierCompanion)), 0.0f, 0.0f, u0_2.r(composer, R.dimen.spacing_md), 0.0f, 11);
                    // Mask 124718 sets bits 2, 4, 8, 32, 256, 512, 1024, 8192, 16384, 32768 and
                    // 65536. The button therefore keeps iconText, background p_2.h, white text,
                    // modifierH2 and the small radius. annotatedText, textResId, border and icon
                    // become null, text size and icon size become 14, padding becomes zero and
                    // enabled becomes true, while elevation keeps the 0 passed in.
                    ButtonProps buttonProps = new ButtonProps(str3, null, null, 0L, new p_2(j2), jM, modifierH2, null, false, null, dimen, 0, 0.0f, 124718);
                    ((ComposerImpl) composer).S(-803838299);
                    final Function0 function03 = this.$onAltClick;
                    // The two g results are joined with | rather than ||, so g runs on both
                    // functions every time, even when the first call already returns true.
                    boolean zO = ((ComposerImpl) composer).g(function03) | ((ComposerImpl) composer).g(function02);
                    Object objH = ((ComposerImpl) composer).H();
                    // A new PairInvokeLambda is built and passed to d0 only when a g flag is set
                    // or the value read by H() equals empty4; otherwise the stored object is
                    // reused.
                    if (zO || objH == empty4) {
                        // Variant 0 pairs onAltClick with onClick, while the confirm button below
                        // uses variant 1 with onConfirm and the same onClick.
                        objH = new PairInvokeLambda(function03, function02, 0);
                        ((ComposerImpl) composer).d0(objH);
                    }
                    Function0 onSecondaryClick = (Function0) objH;
                    ((ComposerImpl) composer).p(false);
                    ButtonFunctions.Button(0L, buttonProps, onSecondaryClick, composer, 0);
                }
            }
            ((ComposerImpl) composer).p(false);
            final String str4 = this.$confirmLabel;
            // A null confirmLabel falls back to "OK". The "Ok" default in ButtonProps never
            // applies here because bit 1 is clear in the mask.
            final String confirmText = str4 == null ? "OK" : str4;
            long jM2 = AppTheme.colorRes(composer, R.color.white);
            float dimen2 = u0_2.r(composer, R.dimen.btn_radius_default);
            // The confirm button alone gets a border, built by AppLog.createStrokeBorder from 3
            // and the white colour resource.
            final a0.z zVarA = AppLog.createStrokeBorder(3, AppTheme.colorRes(composer, R.color.white));
            r_2 modifierH3 = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.o(S_2.a(modifierCompanion)), 0.0f, 0.0f, u0_2.r(composer, R.dimen.spacing_lg), 0.0f, 11);
            // Mask 127790 differs from the secondary mask by clearing bit 1024 and setting bit
            // 4096, so the border is kept and elevation takes its default of 2. The background is
            // p_2.e, the same colour as the column.
            ButtonProps buttonProps2 = new ButtonProps(confirmText, null, null, 0L, new p_2(jF), jM2, modifierH3, null, false, zVarA, dimen2, 0.0f, 0.0f, 127790);
            ((ComposerImpl) composer).S(-803804527);
            final Function0 function04 = this.$onConfirm;
            boolean zO2 = ((ComposerImpl) composer).g(function04) | ((ComposerImpl) composer).g(function02);
            Object objH2 = ((ComposerImpl) composer).H();
            if (zO2 || objH2 == empty4) {
                objH2 = new PairInvokeLambda(function04, function02, 1);
                ((ComposerImpl) composer).d0(objH2);
            }
            Function0 onConfirmClick = (Function0) objH2;
            ((ComposerImpl) composer).p(false);
            ButtonFunctions.Button(0L, buttonProps2, onConfirmClick, composer, 0);
            ((ComposerImpl) composer).p(true);
            ((ComposerImpl) composer).p(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    public final Object dialogSurface(Composer composer, int i) {
        if ((i & 3) == 2 && ((ComposerImpl) composer).x()) {
            ((ComposerImpl) composer).N();
        } else {
            float horizontalPadding = u0_2.r(composer, R.dimen.horizontal_padding);
            o_2 modifierCompanion = o_2.a;
            // Only horizontal_padding is passed to b_2.f, and the vertical argument is 0.
            r_2 modifierF = androidx.compose.foundation.layout.b_2.f(modifierCompanion, horizontalPadding, 0.0f, 2);
            K_2 boxMeasurePolicy = g0.o_2.d(H0.d_2.x, false);
            int i2 = ((ComposerImpl) composer).P;
            CompositionLocalMap compositionLocalMapM = ((ComposerImpl) composer).m();
            r_2 modifierC = H0.a_2.c(modifierF, composer);
            f1.j.V.getClass();
            f1.z function0 = f1.i_2.b;
            ((ComposerImpl) composer).W();
            if (((ComposerImpl) composer).O) {
                ((ComposerImpl) composer).l(function0);
            } else {
                ((ComposerImpl) composer).g0();
            }
            u_2.B(f1.i_2.f, composer, boxMeasurePolicy);
            u_2.B(f1.i_2.e, composer, compositionLocalMapM);
            f1.h_2 function2 = f1.i_2.i;
            if (((ComposerImpl) composer).O || !kotlin.jvm.internal.Intrinsics.areEqual(((ComposerImpl) composer).H(), i2)) {
                a_2.v(i2, (ComposerImpl) composer, i2, function2);
            }
            u_2.B(f1.i_2.c, composer, modifierC);
            // The surface fills the width, with background p_2.e and shape m0.e_2.a(10). Its body
            // is a new ButtonContent of variant 0 built from this instance's fields and handed to
            // D0.j.d under key 1467590892.
            Y0_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)), p_2.e, m0.e_2.a(10)), null, 0L, 0L, 0.0f, 0.0f, D0.j.d(1467590892, new ButtonContent(this.$title, this.$subtitle, this.$showSecondary, this.$iconText, this.$onAltClick, this.$onClick, this.$confirmLabel, this.$onConfirm, 0), composer), composer, 12582912, 126);
            ((ComposerImpl) composer).p(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}

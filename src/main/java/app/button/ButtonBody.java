/*
 * Supplies the inner content of a button as a three-argument function that takes a scope, a
 * Composer and an int of flags. The variant fixed at construction sends every call to textContent
 * or iconContent. Both methods read only the shared ButtonProps, so one props instance drives the
 * label, its size and colour, and the optional icon. Label text comes from annotatedText when that
 * is set, else from textResId, else from the plain text field, and the icon path adds a painter
 * tinted with the text colour.
 */
package app.button;

import H0.o_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import theme.AppTheme;
import app.ui.ButtonFunctions;

import g0.K_2;
import g0.S_2;

import kotlin.NoWhenBranchMatchedException;

import app.coroutines.N_2;

public final class ButtonBody implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public final ButtonProps $props;

    // variant 0 draws text only, any other value draws text together with the icon
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (variant) {
            case 0:
                // The third argument must be a Number, and its int value becomes the flag word
                // tested at the top of each content method.
                return textContent((S_2) p1, (Composer) p2, ((Number) p3).intValue());
            default:
                return iconContent((S_2) p1, (Composer) p2, ((Number) p3).intValue());
        }
    }

    public ButtonBody(ButtonProps buttonProps, int variant) {
        this.variant = variant;
        this.$props = buttonProps;
    }

    public final Object textContent(S_2 scope, Composer composer, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // Only bits 1 and 16 of the flags are tested. For i = 16, i & 17 gives 16 and x() is then
        // consulted; for i = 17 or i = 0 the rendering branch runs without asking x().
        if ((i & 17) == 16 && ((ComposerImpl) composer).x()) {
            ((ComposerImpl) composer).N();
        } else {
            // When annotatedText is set, it wins over both textResId and text, and the plain
            // strings are ignored entirely.
            final q1.g_2 annotatedText = this.$props.annotatedText;
            // contentPadding is applied only in this text-only path; iconContent lays out its
            // pieces with the bare modifier.
            K_2 padding = this.$props.contentPadding;
            final o_2 modifierCompanion = o_2.a;
            // Each branch opens with S and ends with p(false), so the calls stay paired whichever
            // branch is taken.
            if (annotatedText != null) {
                ((ComposerImpl) composer).S(1116144748);
                CshTextProps appTextProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                long j = this.$props.textSize;
                q1.g_2 text = this.$props.annotatedText;
                long jJ = this.$props.textColor;
                AppTheme.Text(CshTextProps.copy(appTextProps, j, null, text, null, jJ, null, 0, null, androidx.compose.foundation.layout.b_2.c(modifierCompanion, padding), 490), composer, 0);
                ((ComposerImpl) composer).p(false);
            } else {
                ((ComposerImpl) composer).S(1116553545);
                CshTextProps appTextProps2 = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                ((ComposerImpl) composer).S(867304905);
                Integer textResId = this.$props.textResId;
                // A resource id takes precedence over the plain text, which is used only when
                // textResId is null.
                String strS = textResId == null ? this.$props.text : Zf.a_2.s((ComposerImpl) composer, textResId.intValue());
                ((ComposerImpl) composer).p(false);
                AppTheme.Text(CshTextProps.copy(appTextProps2, this.$props.textSize, strS, null, null, this.$props.textColor, null, 0, null, androidx.compose.foundation.layout.b_2.c(modifierCompanion, padding), 492), composer, 0);
                ((ComposerImpl) composer).p(false);
            }
        }
        return Unit.INSTANCE;
    }

    public final Object iconContent(S_2 scope, Composer composer, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Button");
        if ((i & 17) == 16 && ((ComposerImpl) composer).x()) {
            ((ComposerImpl) composer).N();
        } else {
            ButtonProps props = this.$props;
            IconPlacement placement = props.iconPlacement;
            float iconSize = props.iconSize;
            float iconSpacing = props.iconSpacing;
            Integer iconResId = props.iconResId;
            String text = props.text;
            Integer textResId = props.textResId;
            // ButtonProps always assigns START, so with props built by its constructor the
            // placement never differs between buttons.
            int ordinal = placement.ordinal();
            o_2 modifierCompanion = o_2.a;
            // Ordinal 0 draws the icon before the label and ordinal 1 draws the label before the
            // icon. Any other ordinal makes its S and p(false) calls and then throws
            // NoWhenBranchMatchedException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ((ComposerImpl) composer).S(-1077559742);
                    ((ComposerImpl) composer).p(false);
                    throw new NoWhenBranchMatchedException();
                }
                // text first, icon after it
                ((ComposerImpl) composer).S(956479676);
                CshTextProps appTextProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                ((ComposerImpl) composer).S(-1077521548);
                // This uses the same precedence as textContent, except that annotatedText is never
                // consulted in iconContent.
                String label = textResId != null ? Zf.a_2.s((ComposerImpl) composer, textResId.intValue()) : text;
                ((ComposerImpl) composer).p(false);
                AppTheme.Text(CshTextProps.copy(appTextProps, props.textSize, label, null, null, props.textColor, null, 0, null, modifierCompanion, 1004), composer, 0);
                // The icon and its spacer are drawn only when iconResId is non-null and
                // iconPainter returns a painter; otherwise only the label appears, with no gap.
                if (iconResId != null) {
                    S0.b_2 painter = ButtonFunctions.iconPainter(iconResId, (ComposerImpl) composer);
                    if (painter != null) {
                        // The spacer sits between the label and the icon, so this branch emits it
                        // before the icon and the other branch emits it after.
                        g0.d_2.a(androidx.compose.foundation.layout.c_2.m(modifierCompanion, iconSpacing), composer);
                        long tint = props.textColor;
                        // The icon reuses textColor as its tint, so the icon and the label always
                        // share a colour.
                        N_2.a(painter, null, androidx.compose.foundation.layout.c_2.j(modifierCompanion, iconSize), tint, composer, 48, 0);
                    }
                }
                ((ComposerImpl) composer).p(false);
            } else {
                // icon first, text after it
                ((ComposerImpl) composer).S(955420220);
                ((ComposerImpl) composer).S(-1077558576);
                // Both icon conditions are checked inside their own S and p(false) pair, and that
                // pair closes whether or not an icon was drawn.
                if (iconResId != null) {
                    S0.b_2 painter = ButtonFunctions.iconPainter(iconResId, (ComposerImpl) composer);
                    if (painter != null) {
                        long tint = props.textColor;
                        N_2.a(painter, null, androidx.compose.foundation.layout.c_2.j(modifierCompanion, iconSize), tint, composer, 48, 0);
                        g0.d_2.a(androidx.compose.foundation.layout.c_2.m(modifierCompanion, iconSpacing), composer);
                    }
                }
                ((ComposerImpl) composer).p(false);
                CshTextProps appTextProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
                ((ComposerImpl) composer).S(-1077538188);
                String label = textResId != null ? Zf.a_2.s((ComposerImpl) composer, textResId.intValue()) : text;
                ((ComposerImpl) composer).p(false);
                AppTheme.Text(CshTextProps.copy(appTextProps, props.textSize, label, null, null, props.textColor, null, 0, null, modifierCompanion, 1004), composer, 0);
                ((ComposerImpl) composer).p(false);
            }
        }
        return Unit.INSTANCE;
    }
}

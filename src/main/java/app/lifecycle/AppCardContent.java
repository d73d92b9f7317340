/*
 * Draws one list card as a Compose lambda that takes a scope, a composer and change bits. The card
 * is a row holding an icon, an element built from iconSpacing, and a column with a title and a
 * status line. The captured ListItemState supplies the icon id, the label and the state that is
 * read as enabled. Each pass opens the row node, then the column node inside it, emits the
 * children, and closes both at the end, so every child call must stay between those opening and
 * closing calls.
 */
package app.lifecycle;

import H0.r_2;

import O0.G_2;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.u_2;

import app.button.CshTextProps;
import app.compose.state.ListItemState;

import node.z;

import g0.O_2;
import g0.Q_2;
import g0.s_2;

import theme.AppTheme;
import in.dortavel.cec.app.R;

public final class AppCardContent implements kotlin.jvm.functions.Function3 {
    public final float $cardPadding;
    /**
     * Its index is passed to e_2.E as the icon, its label becomes the title text, and its expanded
     * state decides which status text and color are shown.
     */
    public final ListItemState $cardItem;
    public final float $iconSpacing;
    public final float $contentSpacing;
    public final long $titleColor;
    public final long $subTitleColor;

    public AppCardContent(float cardPadding, ListItemState cardItem, float contentSpacing, float iconSpacing, long titleColor, long subTitleColor) {
        this.$cardPadding = cardPadding;
        this.$cardItem = cardItem;
        this.$contentSpacing = contentSpacing;
        this.$iconSpacing = iconSpacing;
        this.$titleColor = titleColor;
        this.$subTitleColor = subTitleColor;
    }

    @Override
    public final Object invoke(Object cardScope, Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // changed & 17 keeps bits 0 and 4. The body runs unless that gives 16 and x() also returns
        // true; in that case N() is called instead. For example, changed 16 with x() true goes to
        // N(), while changed 17 always runs the body.
        if ((changed & 17) != 16 || !((androidx.compose.runtime.n_2) composer).x()) {
            r_2 cardModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, O0.p_2.e, G_2.a), this.$cardPadding);
            H0.h_2 verticalAlignment = H0.d_2.X;
            Q_2 rowPolicy = O_2.a(g0.j.a, verticalAlignment, composer, 54);
            androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
            // The key read from P before the node is opened is compared with H() afterwards, and
            // that comparison decides whether E.p_2.o must run.
            int rowKey = composerImpl.P;
            m0_2 rowLocals = composerImpl.m();
            r_2 rowModifier = H0.a_2.c(cardModifier, composer);
            f1.i_2 node = f1.j.V;
            z nodeConstructor = f1.i_2.b;
            b4.i_2 applier = composerImpl.a;
            composerImpl.W();
            // On the O branch a node is created from nodeConstructor; otherwise g0() is called
            // instead, and the same split is repeated for the column.
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.g0();
            }
            f1.h_2 rowSetHash = B.d_2.s(node, composer, rowPolicy, composer, rowLocals);
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.H(), rowKey)) {
                E.p_2.o(rowSetHash, rowKey, composer, rowKey);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u_2.B(setModifier, composer, rowModifier);
            ListItemState cardItem = this.$cardItem;
            int iconRes = cardItem.index;
            f1_2 enabled = cardItem.expanded;
            S0.b_2 icon = android.support.v4.media.session.e_2.E(iconRes, 0, composer);
            H0.o_2 modifier = H0.o_2.a;
            // The icon's modifier uses contentSpacing, while iconSpacing feeds the element that
            // follows the icon.
            r_2 iconModifier = androidx.compose.foundation.layout.c_2.j(modifier, this.$contentSpacing);
            long iconTint = AppTheme.colorResource(composer, R.color.button_enabled_text);
            android.support.v4.media.session.e_2.c(icon, null, iconModifier, null, null, 0.0F, new O0.k_2(iconTint, 5), composer, 48, 56);
            g0.d_2.a(androidx.compose.foundation.layout.c_2.m(modifier, this.$iconSpacing), composer);
            F2.f_2 arrangement = g0.j.e;
            r_2 columnModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
            s_2 columnPolicy = g0.r_2.a(arrangement, H0.d_2.Y, composer, 6);
            int columnKey = composerImpl.P;
            m0_2 columnLocals = composerImpl.m();
            r_2 columnMaterialized = H0.a_2.c(columnModifier, composer);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.g0();
            }
            f1.h_2 columnSetHash = B.d_2.s(node, composer, columnPolicy, composer, columnLocals);
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.H(), columnKey)) {
                E.p_2.o(columnSetHash, columnKey, composer, columnKey);
            }
            u_2.B(setModifier, composer, columnMaterialized);
            CshTextProps titleProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
            String title = cardItem.label;
            AppTheme.TitleText(CshTextProps.copy(titleProps, this.$titleColor, title, null, null, 0L, null, 5, null, null, 1980), composer, 8);
            CshTextProps statusProps = new CshTextProps(0L, null, null, null, 0L, null, 0, null, 2047);
            // enabled is read twice per pass, once for the text and once for the color, and a null
            // value would throw NullPointerException on unboxing. For example, true gives
            // app_status_enabled with qc_theme_success, and false gives app_status_disabled with
            // imei_status_text.
            int statusText = ((Boolean) enabled.getValue()).booleanValue() ? R.string.app_status_enabled : R.string.app_status_disabled;
            long statusColor;
            if ((Boolean) enabled.getValue()) {
                // Each branch opens S with its own key and closes it with p(false), so the two
                // color lookups never share a key.
                composerImpl.S(-585721952);
                statusColor = AppTheme.colorResource(composer, R.color.qc_theme_success);
                composerImpl.p(false);
            } else {
                composerImpl.S(-585719746);
                statusColor = AppTheme.colorResource(composer, R.color.imei_status_text);
                composerImpl.p(false);
            }
            Integer statusTextRes = statusText;
            AppTheme.SmallText(CshTextProps.copy(statusProps, this.$subTitleColor, null, null, statusTextRes, statusColor, null, 5, null, null, 1958), composer, 8);
            // These two p(true) calls match the two W() calls in reverse order: the first closes
            // the column and the second closes the row.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            ((androidx.compose.runtime.n_2) composer).N();
        }
        return kotlin.Unit.INSTANCE;
    }
}

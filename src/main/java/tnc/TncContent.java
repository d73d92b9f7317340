/*
 * Renders the body of a Card. A background column holds a header row, made of the title text and a
 * close button, and below it an optional view built from the HTML in the current TncUiState. Each
 * layout node follows the same order of calls: a policy, the stored key and locals, the
 * materialized modifier, then W(), node creation or reuse, applying the layout state, a
 * conditional key update and the modifier setter. Calls to S() and p() come in matched pairs
 * around each nested group, so moving a step out of its pair breaks that nesting.
 */
package tnc;

import sync.singleflight.Alignments;
import sync.singleflight.ComposeModifier;
import sync.singleflight.ModifierFactory;
import sync.singleflight.ModifierRoot;

import color.ColorUtils;

import app.button.CshTextProps;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u_2;
import androidx.compose.ui.ZIndexElement;

import emitters.ScreenHelpers;


import layoutpolicy.Arrangements;
import layoutpolicy.ColumnPolicies;
import layoutpolicy.ColumnPolicy;
import layoutpolicy.RowPolicies;
import layoutpolicy.RowPolicy;

import in.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.coroutines.D0_2;

import kotlin.jvm.functions.Function3;

import app.util2.AppHelpers;

import app.cec.screens.CecImeiDialogUi;

import app.dispatch.MultiDispatchFunction;

import theme.AppTheme;


import kotlin.jvm.internal.Intrinsics;


import app.ui.cec.InvokeWrapper;

import precondition.RequireHelper;
import in.dortavel.cec.app.R;

public final class TncContent implements Function3 {

    /**
     * Receives the current isLoading value each time the body runs.
     */
    public final Function1 onLoadingChanged;

    public final String title;

    public final Function0 onClose;

    /**
     * Holds the TncUiState. It is read twice per run, once for isLoading and once for the HTML.
     */
    public final f1_2 uiState;

    public final TncViewModel viewModel;

    /**
     * uiState is passed in as Z_2 and stored as f1_2.
     */
    public TncContent(Function1 onLoadingChanged, String title, Function0 onClose, Z_2 uiState, TncViewModel viewModel) {
        this.onLoadingChanged = onLoadingChanged;
        this.title = title;
        this.onClose = onClose;
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        layout.RelativeLineTo scope = (layout.RelativeLineTo) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // 17 selects bits 0 and 4, so the test holds only when bit 4 is set and bit 0 is clear,
        // for example changed = 16. Then, if x() is true, the whole body is skipped.
        if ((changed & 17) == 16 && ((n_2) composer).x()) {
            ((n_2) composer).N();
        } else {
            n_2 composerImpl = (n_2) composer;
            // The full column modifier gets the ColorUtils.BACKGROUND fill.
            ComposeModifier background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, ColorUtils.BACKGROUND, O0.G_2.a);
            ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.COLUMN_ARRANGEMENT, Alignments.COLUMN_ALIGNMENT, composer, 0);
            int columnKey = composerImpl.P;
            m0_2 columnLocals = composerImpl.m();
            ComposeModifier columnModifier = ModifierFactory.materialize(background, composer);
            f1.i_2 nodeCompanion = f1.j.V;
            node.z nodeFactory = f1.i_2.b;
            composerImpl.W();
            // When O is set, a node is made with nodeFactory; otherwise g0() is called instead.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }
            f1.h_2 columnKeySetter = CecImeiDialogUi.applyLayoutState(nodeCompanion, composer, columnPolicy, composer, columnLocals);
            // The key setter runs only when O is set or the stored value from H() differs from
            // columnKey, so an unchanged key is not written again.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), Integer.valueOf(columnKey))) {
                X0.a_2.v(columnKey, composer, columnKey, columnKeySetter);
            }
            f1.h_2 modifierSetter = f1.i_2.c;
            u_2.B(modifierSetter, composer, columnModifier);
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            // The header is made full width (fraction 1.0), padded by the two tnc_header_padding
            // dimensions, and given a ZIndexElement.
            ComposeModifier headerModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.c(modifierRoot, 1.0f), ScreenHelpers.dimen(composer, R.dimen.tnc_header_padding), ScreenHelpers.dimen(composer, R.dimen.tnc_header_padding_2)).then(new ZIndexElement());
            RowPolicy rowPolicy = RowPolicies.create(Arrangements.ROW_ARRANGEMENT, Alignments.ROW_ALIGNMENT, composer, 48);
            int rowKey = composerImpl.P;
            m0_2 rowLocals = composerImpl.m();
            ComposeModifier rowModifier = ModifierFactory.materialize(headerModifier, composer);
            // Same order of node steps as the column above, reusing nodeCompanion, nodeFactory and
            // modifierSetter.
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }
            f1.h_2 rowKeySetter = CecImeiDialogUi.applyLayoutState(nodeCompanion, composer, rowPolicy, composer, rowLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), Integer.valueOf(rowKey))) {
                X0.a_2.v(rowKey, composer, rowKey, rowKeySetter);
            }
            u_2.B(modifierSetter, composer, rowModifier);
            float textDimension = ScreenHelpers.dimen(composer, R.dimen.text_dimension);
            long textSize = AppHelpers.packFloatBits(textDimension, 4294967296L);
            float lineHeightDimension = ScreenHelpers.dimen(composer, R.dimen.line_height_dimension);
            long lineHeightSize = AppHelpers.packFloatBits(lineHeightDimension, 4294967296L);
            // Held as a constant 1.0, so both weight checks pass and RequireHelper.fail is not
            // reached.
            double weight = 1.0f;
            if (!(weight > 0.0)) {
                RequireHelper.fail("invalid weight; must be greater than zero");
            }
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
            // The title takes weight 1 with fill, so it uses the width left over after the
            // fixed-size close button.
            AppTheme.text(new CshTextProps(textSize, this.title, null, null, AppTheme.color(composer, R.color.tnc_text), new H1.TextUnitValue(lineHeightSize), 5, layoutWeightElement, 908), composer, 8);
            composerImpl.S(52708537);
            Function0 closeAction = this.onClose;
            boolean closeChanged = composerImpl.g(closeAction);
            Object closeCallback = composerImpl.H();
            V_2 empty = androidx.compose.runtime.j.a;
            // A new InvokeWrapper around onClose is built only when g() reports a change or H()
            // returns the runtime's j.a value. Otherwise the object from H() is reused, so the
            // button keeps the same callback while onClose stays the same.
            if (closeChanged || closeCallback == empty) {
                closeCallback = new InvokeWrapper(closeAction, 2);
                composerImpl.d0(closeCallback);
            }
            Function0 closeFunction = (Function0) closeCallback;
            composerImpl.p(false);
            // The close button is sized by tnc_close_size and shows the shared CLOSE_ICON content.
            D0_2.d(closeFunction, androidx.compose.foundation.layout.c_2.j(modifierRoot, ScreenHelpers.dimen(composer, R.dimen.tnc_close_size)), false, null, CloseButtonCache.CLOSE_ICON, composer, 196608);
            composerImpl.p(true);
            // Called on every run of this branch with the current flag, not only when isLoading
            // changes.
            this.onLoadingChanged.invoke(Boolean.valueOf(((TncUiState) this.uiState.getValue()).isLoading));
            String html = ((TncUiState) this.uiState.getValue()).tncHtmlContent;
            composerImpl.S(1001732520);
            // With null HTML nothing is placed below the header, but the S(1001732520) group is
            // still closed by the p(false) after this block.
            if (html != null) {
                composerImpl.S(52730430);
                TncViewModel tncViewModel = this.viewModel;
                // Both checks are combined with a non-short-circuit OR, so each one is always
                // evaluated. The factory is rebuilt when either the view model or the HTML string
                // changes.
                boolean factoryChanged = composerImpl.i(tncViewModel) | composerImpl.g(html);
                Object viewFactory = composerImpl.H();
                if (factoryChanged || viewFactory == empty) {
                    viewFactory = new MultiDispatchFunction(6, html, tncViewModel);
                    composerImpl.d0(viewFactory);
                }
                Function1 function1 = (Function1) viewFactory;
                composerImpl.p(false);
                ComposeModifier contentModifier = androidx.compose.foundation.layout.c_2.c(modifierRoot, 1.0f);
                if (!(weight > 0.0)) {
                    RequireHelper.fail("invalid weight; must be greater than zero");
                }
                // Full width plus weight 1 with fill lets the HTML view take the column height
                // left below the header.
                androidx.compose.ui.viewinterop.a_2.b(function1, contentModifier.then(new LayoutWeightElement(1.0f, true)), null, composer, 0, 4);
            }
            // Closes the HTML group; the next p(true) closes the column opened before the header.
            composerImpl.p(false);
            composerImpl.p(true);
        }
        return Unit.INSTANCE;
    }
}

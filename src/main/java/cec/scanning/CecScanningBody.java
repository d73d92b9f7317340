/*
 * Composes the scanning screen's content inside a constraint layout and picks one of two layouts
 * from isError. When isError is true, it shows only a box sized by scanning_icon_size that holds
 * ScannerPreview, driven by the preview function. Otherwise it draws a coloured background, a
 * title, a camera button that runs onCameraClick, and a subtitle chained to that button. Each
 * element is positioned by a reference and a constraint block from ConstraintSetup or
 * ChainConstraints. Those blocks and the click wrapper are cached in the composer across passes.
 */
package cec.scanning;

import H0.o_2;
import H0.r_2;

import O0.G_2;

import app.ui.cec.InvokeWrapper;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u_2;

import app.home.ChainConstraints;

import b6.u0_2;

import d1.K_2;

import node.z;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.coroutines.D0_2;

import app.button.CshTextProps;
import in.dortavel.cec.app.R;

public final class CecScanningBody extends Lambda implements kotlin.jvm.functions.Function2 {
    public final Z_2 $token;
    public final N1.h_2 $this_ConstraintLayout;
    public final boolean $isError;
    public final Function0 $onCameraClick;
    public final Function1 $preview;

    /**
     * The Function0 callback argument is not stored. onCameraClick and preview are the only
     * functions this body uses.
     */
    public CecScanningBody(Z_2 token, N1.h_2 scope, Function0 callback, boolean isError, Function0 onCameraClick, Function1 preview) {
        super(2);
        this.$token = token;
        this.$this_ConstraintLayout = scope;
        this.$isError = isError;
        this.$onCameraClick = onCameraClick;
        this.$preview = preview;
    }

    @Override // Wf.c_2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) obj;
        // This is the same bypass check as in CecScanContent: low bits equal to 2 plus a true x()
        // compose nothing.
        if ((((Number) obj2).intValue() & 3) == 2) {
            n_2 skippingComposer = (n_2) composer;
            if (skippingComposer.x()) {
                skippingComposer.N();
                return Unit.INSTANCE;
            }
        }
        this.$token.setValue(Unit.INSTANCE);
        N1.h_2 scope = this.$this_ConstraintLayout;
        scope.getClass();
        scope.d();
        n_2 composerImpl = (n_2) composer;
        composerImpl.S(-680552722);
        // Five references are taken in order. The error branch binds only previewRef, and the
        // other branch binds the remaining four.
        N1.h_2 refs = (N1.h_2) scope.c().y;
        N1.b_2 previewRef = refs.b();
        N1.b_2 backgroundRef = refs.b();
        N1.b_2 titleRef = refs.b();
        N1.b_2 cameraButtonRef = refs.b();
        N1.b_2 subtitleRef = refs.b();
        boolean isError = this.$isError;
        o_2 modifier = o_2.a;
        V_2 empty = androidx.compose.runtime.j.a;
        if (isError) {
            composerImpl.S(-680530558);
            // The preview box size comes from scanning_icon_size, and startLayout (ConstraintSetup
            // case 0) sets its four links.
            r_2 sizeModifier = androidx.compose.foundation.layout.c_2.j(modifier, u0_2.r(composerImpl, R.dimen.scanning_icon_size));
            composerImpl.S(-1407421710);
            Object previewConstraints = composerImpl.H();
            if (previewConstraints == empty) {
                previewConstraints = ConstraintSetup.startLayout;
                composerImpl.d0(previewConstraints);
            }
            Function1 previewConstraintsBlock = (Function1) previewConstraints;
            composerImpl.p(false);
            r_2 previewModifier = N1.h_2.a(sizeModifier, previewRef, previewConstraintsBlock);
            // From here the layout node is built step by step. The compositeKeyHash P and local
            // map are taken first, then the modifier is materialized before the node is started.
            K_2 measurePolicy = g0.o_2.d(H0.d_2.x, false);
            int compositeKeyHash = composerImpl.P;
            m0_2 localMap = composerImpl.m();
            r_2 materializedModifier = H0.a_2.c(previewModifier, composerImpl);
            f1.i_2 nodeCompanion = f1.j.V;
            nodeCompanion.getClass();
            z nodeFactory = f1.i_2.b;
            composerImpl.W();
            // When composerImpl.O is set, a new node is made through nodeFactory with l().
            // Otherwise g0() is called instead.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }
            f1.h_2 keyHashSetter = app.cec.screens.CecImeiDialogUi.applyLayoutState(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap);
            // The key hash is written only when O is set or when the value read back from H()
            // differs from compositeKeyHash. For example, a cached 42 against a current 42 skips
            // the write.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), Integer.valueOf(compositeKeyHash))) {
                E.p_2.o(keyHashSetter, compositeKeyHash, composerImpl, compositeKeyHash);
            }
            u_2.B(f1.i_2.c, composerImpl, materializedModifier);
            // ScannerPreview receives the preview function as it was passed to this body.
            com.bumptech.glide.e_2.ScannerPreview(this.$preview, composerImpl, 0);
            // p(true) matches the node started by W(). The p(false) after it closes the
            // S(-680530558) group opened for this branch.
            composerImpl.p(true);
            composerImpl.p(false);
        } else {
            composerImpl.S(-680018407);
            // The background modifier combines c_2.c with the scanning_background colour and
            // G_2.a.
            r_2 backgroundModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, theme.AppTheme.m(composerImpl, R.color.scanning_background), G_2.a);
            composerImpl.S(-1407406222);
            Object backgroundConstraints = composerImpl.H();
            if (backgroundConstraints == empty) {
                backgroundConstraints = ConstraintSetup.centerLayout;
                composerImpl.d0(backgroundConstraints);
            }
            Function1 backgroundConstraintsBlock = (Function1) backgroundConstraints;
            composerImpl.p(false);
            // The background is bound to backgroundRef with centerLayout, and nothing is composed
            // inside it.
            g0.o_2.a(N1.h_2.a(backgroundModifier, backgroundRef, backgroundConstraintsBlock), composerImpl, 0);
            long titleSize = e7.a_2.J(u0_2.r(composerImpl, R.dimen.title_size), 4294967296L);
            // The string cec_scan_title is attached to the title modifier. The button and subtitle
            // get cec_scan_camera_btn and cec_scan_sub_title the same way.
            r_2 titleTagModifier = androidx.compose.ui.platform.a_2.a(modifier, "cec_scan_title");
            float titleTopPadding = u0_2.r(composerImpl, R.dimen.title_top_padding);
            // scan_title_padding goes into the first and third padding slots and title_top_padding
            // into the second, with 0.0f in the fourth and 8 as the last argument.
            r_2 titlePaddedModifier = androidx.compose.foundation.layout.b_2.h(titleTagModifier, u0_2.r(composerImpl, R.dimen.scan_title_padding), titleTopPadding, u0_2.r(composerImpl, R.dimen.scan_title_padding), 0.0f, 8);
            composerImpl.S(-1407375805);
            Object titleConstraints = composerImpl.H();
            if (titleConstraints == empty) {
                titleConstraints = ConstraintSetup.endLayout;
                composerImpl.d0(titleConstraints);
            }
            Function1 titleConstraintsBlock = (Function1) titleConstraints;
            composerImpl.p(false);
            r_2 titleModifier = N1.h_2.a(titlePaddedModifier, titleRef, titleConstraintsBlock);
            // The title and subtitle build CshTextProps the same way: a text size, a string
            // resource and a positioned modifier, with the other slots left at the values shown.
            theme.AppTheme.b(new CshTextProps(titleSize, null, null, Integer.valueOf(R.string.cec_scanning_title), 0L, null, 0, titleModifier, 1014), composerImpl, 8);
            g0.K_2 defaultPadding = t0.j.a;
            t0.i_2 buttonColors = t0.j.a(O0.p_2.h, 0L, 0L, 0L, composerImpl, 14);
            r_2 buttonTagModifier = androidx.compose.ui.platform.a_2.a(modifier, "cec_scan_camera_btn");
            composerImpl.S(-1407365466);
            Object buttonConstraints = composerImpl.H();
            if (buttonConstraints == empty) {
                buttonConstraints = ConstraintSetup.bottomLayout;
                composerImpl.d0(buttonConstraints);
            }
            Function1 buttonConstraintsBlock = (Function1) buttonConstraints;
            composerImpl.p(false);
            r_2 buttonModifier = N1.h_2.a(buttonTagModifier, cameraButtonRef, buttonConstraintsBlock);
            composerImpl.S(-1407370657);
            Function0 function0 = this.$onCameraClick;
            // The click wrapper is rebuilt only when a different onCameraClick object arrives.
            // InvokeWrapper receives that function together with 2.
            boolean clickChanged = composerImpl.g(function0);
            Object clickHandler = composerImpl.H();
            if (clickChanged || clickHandler == empty) {
                clickHandler = new InvokeWrapper(function0, 2);
                composerImpl.d0(clickHandler);
            }
            Function0 onClick = (Function0) clickHandler;
            composerImpl.p(false);
            // The button's content is CecScanningComposables.cameraIconContent, which wraps
            // ButtonIconContent's icon.
            D0_2.a(onClick, buttonModifier, false, null, buttonColors, null, null, null, CecScanningComposables.cameraIconContent, composerImpl, 805306368, 492);
            long subtitleSize = e7.a_2.J(u0_2.r(composerImpl, R.dimen.text_dimension), 4294967296L);
            r_2 subtitlePaddedModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.ui.platform.a_2.a(modifier, "cec_scan_sub_title"), u0_2.r(composerImpl, R.dimen.scan_subtitle_padding));
            composerImpl.S(-1407332265);
            // The subtitle's constraints are built from cameraButtonRef, so they are rebuilt when
            // that reference changes. ChainConstraints receives 6 here, against 5 for the input
            // field in CecScanContent.
            boolean buttonRefChanged = composerImpl.g(cameraButtonRef);
            Object subtitleConstraints = composerImpl.H();
            if (buttonRefChanged || subtitleConstraints == empty) {
                subtitleConstraints = new ChainConstraints(cameraButtonRef, 6);
                composerImpl.d0(subtitleConstraints);
            }
            Function1 subtitleConstraintsBlock = (Function1) subtitleConstraints;
            composerImpl.p(false);
            r_2 subtitleModifier = N1.h_2.a(subtitlePaddedModifier, subtitleRef, subtitleConstraintsBlock);
            theme.AppTheme.d(new CshTextProps(subtitleSize, null, null, Integer.valueOf(R.string.cec_scanning_subtitle), 0L, null, 0, subtitleModifier, 1014), composerImpl, 8);
            // This closes the S(-680018407) group of the non-error branch.
            composerImpl.p(false);
        }
        // This closes the S(-680552722) group opened before the branch, and both layouts reach it.
        composerImpl.p(false);
        return Unit.INSTANCE;
    }
}

/*
 * Builds the home screen in Compose from a HomeViewModel. HomeRoute rejects null arguments and
 * hands its callbacks to HomeScreenContent. HomeScreenContent reads the view model's flags as
 * state objects and builds a HomeInitAction that OnResumeEffect pairs with the current
 * LifecycleOwner. It also passes a StartDiagnoEffect along with the current startDiagno value,
 * then builds a full-size box whose constraint content, measure policy and helpers share one
 * tracker, one layout scope and one remeasure flag. A confirm dialog shows while showTimeError is
 * true and a bottom sheet while showPasscodeDialog is true. Throughout, an object read back with H
 * is replaced, and the new one passed to d0, only when its change check is true or H returned j.a.
 */
package app.home;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import app.home.HomeInitAction;
import homesteps.DiagnoScreens;
import app.ui.AppLog;

import d1.d0;

import devicereport.HomeResumeEffectRecomposer;

import g1.g0_2;

import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.coroutines.T0_2;
import app.coroutines.u0_2;
import in.dortavel.cec.app.R;

public abstract class HomeScreenKt {

    /**
     * Builds a LifecycleEffectFactory around onResumeAction and the LifecycleOwner from
     * getLocalLifecycleOwner(), then passes the owner and the factory to u_2.d. dirty ORs 4 or 2
     * into changed, depending on i(onResumeAction). For example, changed = 0 with a false check
     * gives 2, so dirty & 3 == 2 and the body is skipped if x() is also true.
     */
    public static final void OnResumeEffect(Function0 onResumeAction, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResumeAction, "onResumeAction");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(1957336968);
        int dirty = (composerImpl.i(onResumeAction) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && composerImpl.x()) {
            composerImpl.N();
        } else {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.k(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            composerImpl.S(305071932);
            // (dirty & 0xe) == 4 when bits 1 to 3 hold exactly 4, e.g. changed = 0 with
            // i(onResumeAction) true. That, or a true i(lifecycleOwner), builds a new factory, so
            // a changed callback or owner is never left with the old one.
            boolean invalid = (dirty & 0xe) == 4 | composerImpl.i(lifecycleOwner);
            Object cachedEffect = composerImpl.H();
            if (invalid || cachedEffect == androidx.compose.runtime.j.a) {
                cachedEffect = new LifecycleEffectFactory(lifecycleOwner, onResumeAction, 0);
                composerImpl.d0(cachedEffect);
            }
            Function1 effect = (Function1) cachedEffect;
            composerImpl.p(false);
            androidx.compose.runtime.u_2.d(lifecycleOwner, effect, composerImpl);
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            // Receives the caller's changed rather than dirty, with index 1 and the same callback.
            scope.d = new HomeResumeEffectRecomposer(changed, 1, onResumeAction);
        }
    }

    /**
     * checkNotNullParameter throws NullPointerException before any composer call. Each argument
     * adds one of two bits to dirty: 4 or 2, 32 or 16, 256 or 128. The skip test masks bits 0, 1,
     * 4 and 7 (0x93) and compares with 146 = 2 | 16 | 128. With changed = 0 it matches only when
     * all three i checks are false.
     */
    public static final void HomeRoute(HomeViewModel homeViewModel, Function0 closeActivity, Function0 openDateSettings,
                                       Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeViewModel, "homeViewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(closeActivity, "closeActivity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openDateSettings, "openDateSettings");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(-319931860);
        int dirty = (composerImpl.i(homeViewModel) ? 4 : 2) | changed | (composerImpl.i(closeActivity) ? 32 : 16)
                | (composerImpl.i(openDateSettings) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composerImpl.x()) {
            composerImpl.N();
        } else if (kotlin.text.StringsKt.startsWith("singleProd", "amazonDiagnose", false)) {
            // The Amazon diagnose flavour shows its own screen
            composerImpl.S(-1389367782);
            DiagnoScreens.DiagnoScreen(homeViewModel, closeActivity, composerImpl, dirty & 0x7e);
            composerImpl.p(false);
        } else {
            composerImpl.S(-1389365748);
            // 0x3fe keeps bits 1 to 9, the three argument slots, and drops bit 0. So
            // HomeScreenContent starts from the bits set here.
            HomeScreenContent(homeViewModel, closeActivity, openDateSettings, composerImpl, dirty & 0x3fe);
            composerImpl.p(false);
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            // Index 0 with the untouched changed value; HomeScreenContent stores index 1 with the
            // same four values.
            scope.d = new HomeScreenComposable(homeViewModel, closeActivity, openDateSettings, changed, 0);
        }
    }

    public static final void HomeScreenContent(HomeViewModel homeViewModel, Function0 closeActivity, Function0 openDateSettings,
                                               Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(1835377981);
        // Same slot layout and 0x93 == 146 skip rule as HomeRoute. Slots already set in changed
        // stay set, because the new bits are only ORed in.
        int dirty = changed | (composerImpl.i(homeViewModel) ? 4 : 2) | (composerImpl.i(closeActivity) ? 32 : 16)
                | (composerImpl.i(openDateSettings) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composerImpl.x()) {
            composerImpl.N();
        } else {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            // The results of u_2.l are read later through getValue: startDiagno as the effect key,
            // showTimeError and showPasscodeDialog for the two overlays, and showGetStartedButton
            // inside the content lambda.
            Z_2 showGetStartedButton = androidx.compose.runtime.u_2.l(homeViewModel.getShowGetStartedButton(), composerImpl);
            T0_2 sheetState = u0_2.f(6, 2, composerImpl);
            Object cachedCoroutineScope = composerImpl.H();
            V_2 empty = androidx.compose.runtime.j.a;
            // Built once by u_2.m and then reused, so SheetContent below keeps getting the same
            // CoroutineScope.
            if (cachedCoroutineScope == empty) {
                cachedCoroutineScope = androidx.compose.runtime.u_2.m(composerImpl);
                composerImpl.d0(cachedCoroutineScope);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) cachedCoroutineScope;
            f1_2 showPasscodeDialog = androidx.compose.runtime.u_2.l(homeViewModel.getShowPasscodeDialog(), composerImpl);
            Z_2 startDiagno = androidx.compose.runtime.u_2.l(homeViewModel.getStartDiagno(), composerImpl);
            f1_2 showTimeError = androidx.compose.runtime.u_2.l(homeViewModel.getShowTimeError(), composerImpl);
            composerImpl.S(-1841373469);
            // The resume action is rebuilt when i(homeViewModel) or i(context) is true, or when
            // the closeActivity slot reads 32. dirty & 0x70 keeps bits 4 to 6, e.g. 32 | 2 gives
            // 32.
            boolean resumeActionInvalid = composerImpl.i(homeViewModel) | (dirty & 0x70) == 32 | composerImpl.i(context);
            Object cachedResumeAction = composerImpl.H();
            if (resumeActionInvalid || cachedResumeAction == empty) {
                cachedResumeAction = new HomeInitAction(homeViewModel, closeActivity, context, 0);
                composerImpl.d0(cachedResumeAction);
            }
            Function0 onResumeAction = (Function0) cachedResumeAction;
            composerImpl.p(false);
            // With changed = 0, OnResumeEffect's own dirty comes only from its check on this
            // cached action.
            OnResumeEffect(onResumeAction, composerImpl, 0);
            Boolean startDiagnoValue = (Boolean) startDiagno.getValue();
            startDiagnoValue.booleanValue();
            composerImpl.S(-1841366851);
            // Rebuilt when g(startDiagno), i(homeViewModel) or i(context) is true. The effect
            // holds the startDiagno state object itself, not the Boolean read above, and u_2.f
            // receives that Boolean.
            boolean startEffectInvalid = composerImpl.g(startDiagno) | composerImpl.i(homeViewModel) | composerImpl.i(context);
            Object cachedStartEffect = composerImpl.H();
            if (startEffectInvalid || cachedStartEffect == empty) {
                cachedStartEffect = new StartDiagnoEffect(homeViewModel, context, startDiagno, null);
                composerImpl.d0(cachedStartEffect);
            }
            kotlin.jvm.functions.Function2 startEffect = (kotlin.jvm.functions.Function2) cachedStartEffect;
            composerImpl.p(false);
            androidx.compose.runtime.u_2.f(startEffect, composerImpl, startDiagnoValue);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            H0.r_2 rootModifier = androidx.compose.ui.platform.a_2.a(fillMaxSize, "home_screen");
            d1.K_2 boxMeasurePolicy = g0.o_2.d(H0.d_2.x, false);
            int compositeKeyHash = composerImpl.P;
            m0_2 localMap = composerImpl.m();
            H0.r_2 materializedModifier = H0.a_2.c(rootModifier, composerImpl);
            f1.j.V.getClass();
            f1.z nodeConstructor = f1.i_2.b;
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.g0();
            }
            // The box's values go to u_2.B in a fixed order: measure policy, local map, the key
            // hash when needed, then the materialized modifier built from "home_screen" over
            // fillMaxSize.
            androidx.compose.runtime.u_2.B(f1.i_2.f, composerImpl, boxMeasurePolicy);
            androidx.compose.runtime.u_2.B(f1.i_2.e, composerImpl, localMap);
            f1.h_2 setCompositeKeyHash = f1.i_2.i;
            // The key hash is written on the O path or when H differs from compositeKeyHash, so an
            // equal value is not written again.
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.H(), compositeKeyHash)) {
                X0.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.compose.runtime.u_2.B(f1.i_2.c, composerImpl, materializedModifier);
            // The content modifier is a_2.b over fillMaxSize with O0.p_2.e and O0.G_2.a. Then
            // b_2.h takes imei_spacing_4 in its second float slot and zero in the others.
            H0.r_2 contentModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.b(fillMaxSize, O0.p_2.e,
                    O0.G_2.a), 0.0F, b6.u0_2.r(composerImpl, R.dimen.imei_spacing_4), 0.0F, 0.0F, 13);
            composerImpl.S(-1003410150);
            composerImpl.S(212064437);
            composerImpl.p(false);
            H1.c_2 density = (H1.c_2) composerImpl.k(g0_2.h);
            // The next five objects are built only when H returns j.a and are kept afterwards: a
            // measurer over the current density, a layout scope, a remeasure flag starting at
            // FALSE, a constraint set over that same scope, and a tracker starting at Unit.
            Object cachedMeasurer = composerImpl.H();
            if (cachedMeasurer == empty) {
                cachedMeasurer = new N1.m_2(density);
                composerImpl.d0(cachedMeasurer);
            }
            N1.m_2 measurer = (N1.m_2) cachedMeasurer;
            Object cachedLayoutScope = composerImpl.H();
            if (cachedLayoutScope == empty) {
                cachedLayoutScope = new N1.h_2();
                composerImpl.d0(cachedLayoutScope);
            }
            N1.h_2 layoutScope = (N1.h_2) cachedLayoutScope;
            Object cachedRemeasureFlag = composerImpl.H();
            if (cachedRemeasureFlag == empty) {
                cachedRemeasureFlag = androidx.compose.runtime.u_2.x(Boolean.FALSE);
                composerImpl.d0(cachedRemeasureFlag);
            }
            Z_2 remeasureRequested = (Z_2) cachedRemeasureFlag;
            Object cachedConstraintSet = composerImpl.H();
            if (cachedConstraintSet == empty) {
                cachedConstraintSet = new N1.k_2(layoutScope);
                composerImpl.d0(cachedConstraintSet);
            }
            N1.k_2 constraintSet = (N1.k_2) cachedConstraintSet;
            Object cachedContentTracker = composerImpl.H();
            if (cachedContentTracker == empty) {
                cachedContentTracker = androidx.compose.runtime.u_2.w(kotlin.Unit.INSTANCE, V_2.z);
                composerImpl.d0(cachedContentTracker);
            }
            Z_2 contentTracker = (Z_2) cachedContentTracker;
            // The policy is rebuilt when i(measurer) or e(257) is true. It holds the same
            // contentTracker, measurer, constraintSet and remeasureRequested as the helper and
            // content lambda below, so all of them read and write one flag and one tracker.
            boolean measurePolicyInvalid = composerImpl.i(measurer) | composerImpl.e(257);
            Object cachedMeasurePolicy = composerImpl.H();
            if (measurePolicyInvalid || cachedMeasurePolicy == empty) {
                cachedMeasurePolicy = new ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 0);
                composerImpl.d0(cachedMeasurePolicy);
            }
            d1.K_2 measurePolicy = (d1.K_2) cachedMeasurePolicy;
            Object cachedRemeasureAction = composerImpl.H();
            if (cachedRemeasureAction == empty) {
                // Built once with the shared remeasureRequested and constraintSet; the content
                // lambda receives it as remeasureAction.
                cachedRemeasureAction = new ConstraintHelpersCallback(remeasureRequested, constraintSet, 0);
                composerImpl.d0(cachedRemeasureAction);
            }
            Function0 remeasureAction = (Function0) cachedRemeasureAction;
            boolean semanticsInvalid = composerImpl.i(measurer);
            Object cachedSemantics = composerImpl.H();
            if (semanticsInvalid || cachedSemantics == empty) {
                cachedSemantics = new ConstraintSemantics(measurer, 0);
                composerImpl.d0(cachedSemantics);
            }
            // The content lambda captures contentTracker and layoutScope, the same instances the
            // policy and constraint set hold, along with the view model and showGetStartedButton.
            d0.a(n1.k_2.a(contentModifier, false, (Function1) cachedSemantics),
                    D0.j.d(1200550679, new HomeScreenContent(contentTracker, layoutScope, remeasureAction, homeViewModel,
                            showGetStartedButton, 0), composerImpl), measurePolicy, composerImpl, 48);
            composerImpl.p(false);
            composerImpl.p(true);
            composerImpl.S(-1841225433);
            // Wrong device time: offer to open the date settings
            if ((Boolean) showTimeError.getValue()) {
                String title = Zf.a_2.s(composerImpl, R.string.time_error_title);
                String message = Zf.a_2.s(composerImpl, R.string.time_error_message);
                composerImpl.S(-1841218954);
                // Confirm uses HomeViewModelAction index 1 and dismiss uses index 2, each rebuilt
                // only when i(homeViewModel) is true. openDateSettings itself is the fifth
                // argument.
                boolean confirmInvalid = composerImpl.i(homeViewModel);
                Object cachedConfirm = composerImpl.H();
                if (confirmInvalid || cachedConfirm == empty) {
                    cachedConfirm = new HomeViewModelAction(homeViewModel, 1);
                    composerImpl.d0(cachedConfirm);
                }
                Function0 onConfirm = (Function0) cachedConfirm;
                composerImpl.p(false);
                String confirmText = Zf.a_2.s(composerImpl, R.string.confirm_text);
                String dismissText = Zf.a_2.s(composerImpl, R.string.dismiss_text);
                composerImpl.S(-1841208650);
                boolean dismissInvalid = composerImpl.i(homeViewModel);
                Object cachedDismiss = composerImpl.H();
                if (dismissInvalid || cachedDismiss == empty) {
                    cachedDismiss = new HomeViewModelAction(homeViewModel, 2);
                    composerImpl.d0(cachedDismiss);
                }
                Function0 onDismiss = (Function0) cachedDismiss;
                composerImpl.p(false);
                // 0xe000 & dirty << 6 parses as 0xe000 & (dirty << 6). It moves the
                // openDateSettings slot, bits 7 to 9, to bits 13 to 15; e.g. 256 << 6 = 0x4000.
                // 0x6030000 is then ORed in.
                AppLog.ConfirmDialog(title, message, onConfirm, confirmText, openDateSettings, true, dismissText, onDismiss, false,
                        composerImpl, 0xe000 & dirty << 6 | 0x6030000, 0);
            }
            composerImpl.p(false);
            // Passcode bottom sheet
            if ((Boolean) showPasscodeDialog.getValue()) {
                composerImpl.S(-1841203145);
                Object cachedSheetDismiss = composerImpl.H();
                // HomeInitAction(22) captures nothing, so it is built once and never depends on
                // dirty or the view model.
                if (cachedSheetDismiss == empty) {
                    cachedSheetDismiss = new HomeInitAction(22);
                    composerImpl.d0(cachedSheetDismiss);
                }
                Function0 onSheetDismiss = (Function0) cachedSheetDismiss;
                composerImpl.p(false);
                // The same 10.6 goes to both arguments of m0.e_2.b. The sheet color comes from
                // R.color.dialog_button_background through AppTheme.m.
                float cornerRadius = (float) 10.6;
                // SheetContent receives index 0, the cached coroutineScope, the view model and the
                // sheetState from u0_2.f above, so the sheet and its body use one state object.
                u0_2.a(onSheetDismiss, null, sheetState, 0.0F, m0.e_2.b(cornerRadius, cornerRadius),
                        theme.AppTheme.m(composerImpl, R.color.dialog_button_background), 0L, 0.0F, 0L, null, null, null,
                        D0.j.d(209273966, new home.SheetContent(0, coroutineScope, homeViewModel, sheetState), composerImpl),
                        composerImpl, 805306374);
            }
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            // Index 1 with the caller's changed; this runs after both the skip and the render
            // paths.
            scope.d = new HomeScreenComposable(homeViewModel, closeActivity, openDateSettings, changed, 1);
        }
    }

    /**
     * The home route on its own, with no activity behind it: closing and the date settings do
     * nothing. app.tnc.ActionDispatcher kind 10 restarts it.
     */
    public static final void HomeScreen(HomeViewModel homeViewModel, androidx.compose.runtime.k_2 composer, int changed) {
        // The same none instance fills both callback slots, and changed passes through unchanged,
        // so HomeRoute's own checks decide whether it skips.
        Function0 none = () -> kotlin.Unit.INSTANCE;
        HomeRoute(homeViewModel, none, none, (Composer) composer, changed);
    }
}

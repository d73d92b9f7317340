/*
 * Builds the diagnostics start screen and its numbered step list as composable functions.
 * DiagnoScreen reads three view-model values through u_2.l and runs StartDiagnoEffect keyed on the
 * start flag's current value. It registers a resume callback through OnResumeEffect, lays out
 * HomeScreenContent with a constraint measure policy, and adds a sheet while the passcode flag is
 * true. DiagnoContent attaches a BehindDrawer to a column of five DiagnoStep rows, and each row
 * composes StepItemContent. Every function caches objects by comparing H() with j.a, then stores a
 * re-entry object in the scope from r() when that scope is non-null.
 */
package homesteps;

import H0.r_2;

import N1.m_2;

import O0.G_2;
import O0.p_2;

import app.overscroll.F0_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.u_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import devicereport.HomeResumeEffectRecomposer;

import d1.K_2;
import d1.d0;

import node.i_2;
import node.z;

import g0.o_2;
import g0.s_2;

import g1.g0_2;

import app.home.HomeScreenContent;
import app.home.ConstraintMeasurePolicy;
import app.home.LifecycleEffectFactory;
import app.home.ConstraintSemantics;
import app.home.HomeViewModelAction;
import app.home.HomeInitAction;
import app.home.ConstraintHelpersCallback;
import home.SheetContent;

import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import recompose.RecomposeAction;

import app.binding2.ResultComparator;

import app.coroutines.T0_2;
import app.coroutines.u0_2;

import theme.AppTheme;
import in.dortavel.cec.app.R;

public abstract class DiagnoScreens {
    /**
     * Builds a LifecycleEffectFactory from the current lifecycle owner and the action, and hands
     * the owner and the factory to u_2.d. The factory is rebuilt only when the action is flagged
     * as changed or a different owner is read.
     */
    public static final void OnResumeEffect(Function0 onResumeAction, k_2 composer, int changed) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.U(-630042663);
        // Bit 4 marks the action as changed and bit 2 as unchanged. For example, i() false with
        // changed 0 gives dirty 2, so (dirty & 3) == 2, and if x() also holds, N() is called and
        // nothing else runs.
        int dirty = (composerImpl.i(onResumeAction) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && composerImpl.x()) {
            composerImpl.N();
        } else {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.k(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            composerImpl.S(2144556967);
            // (dirty & 0xe) == 4 holds only when the action's bit 4 is set and bits 2 and 8 are
            // clear.
            boolean invalid = (dirty & 0xe) == 4 | composerImpl.i(lifecycleOwner);
            Object remembered = composerImpl.H();
            if (invalid || remembered == j.a) {
                remembered = new LifecycleEffectFactory(lifecycleOwner, onResumeAction, 1);
                composerImpl.d0(remembered);
            }
            Function1 effect = (Function1) remembered;
            composerImpl.p(false);
            u_2.d(lifecycleOwner, effect, composerImpl);
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            // Stores the original changed value and the action, and is reached whether or not the
            // body was skipped.
            scope.d = new HomeResumeEffectRecomposer(changed, 2, onResumeAction);
        }
    }

    public static final void DiagnoScreen(HomeViewModel model, Function0 closeActivity, k_2 composer, int changed) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.U(1576658828);
        // The model takes bits 4/2 and closeActivity takes bits 32/16. With neither flagged and
        // changed 0, dirty is 2 | 16 = 18, so (dirty & 0x13) == 18 and the body is skipped when
        // x() holds.
        int dirty = (composerImpl.i(model) ? 4 : 2) | changed | (composerImpl.i(closeActivity) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composerImpl.x()) {
            composerImpl.N();
        } else {
            composerImpl.P();
            if ((changed & 1) != 0 && !composerImpl.w()) {
                composerImpl.N();
            }
            composerImpl.q();
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            Z_2 showGetStarted = u_2.l(model.getShowGetStartedButton(), composerImpl);
            // Created before the branches, so the same instance is passed both to u0_2.a and to
            // SheetContent.
            T0_2 sheetState = u0_2.f(6, 2, composerImpl);
            Object rememberedScope = composerImpl.H();
            V_2 empty = j.a;
            // The coroutine scope from u_2.m is stored once and later handed to SheetContent along
            // with the model and sheetState.
            if (rememberedScope == empty) {
                rememberedScope = u_2.m(composerImpl);
                composerImpl.d0(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            f1_2 showPasscodeDialog = u_2.l(model.getShowPasscodeDialog(), composerImpl);
            Z_2 startDiagno = u_2.l(model.getStartDiagno(), composerImpl);
            Boolean startDiagnoValue = (Boolean) startDiagno.getValue();
            composerImpl.S(-1662700126);
            // StartDiagnoEffect is rebuilt when the start state, the model or the context is
            // flagged; u_2.f gets the state's current Boolean, not the state object.
            boolean startChanged = composerImpl.g(startDiagno) | composerImpl.i(model) | composerImpl.i(context);
            Object rememberedEffect = composerImpl.H();
            if (startChanged || rememberedEffect == empty) {
                rememberedEffect = new StartDiagnoEffect(model, context, startDiagno, null);
                composerImpl.d0(rememberedEffect);
            }
            Function2 startEffect = (Function2) rememberedEffect;
            composerImpl.p(false);
            u_2.f(startEffect, composerImpl, startDiagnoValue);
            composerImpl.S(-1662695130);
            // (dirty & 0x70) == 32 holds only when closeActivity set bit 32 and bits 16 and 64 are
            // clear. A new closeActivity, model or context therefore rebuilds HomeInitAction.
            boolean resumeChanged = (dirty & 0x70) == 32 | composerImpl.i(model) | composerImpl.i(context);
            Object rememberedResume = composerImpl.H();
            if (resumeChanged || rememberedResume == empty) {
                rememberedResume = new HomeInitAction(model, closeActivity, context, 1);
                composerImpl.d0(rememberedResume);
            }
            Function0 onResume = (Function0) rememberedResume;
            composerImpl.p(false);
            // Passed with changed 0, so OnResumeEffect decides skipping from its own i() check
            // alone.
            OnResumeEffect(onResume, composerImpl, 0);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            K_2 boxPolicy = o_2.d(H0.d_2.x, false);
            int keyHash = composerImpl.P;
            m0_2 localMap = composerImpl.m();
            r_2 materializedModifier = H0.a_2.c(fillMaxSize, composerImpl);
            z nodeFactory = i_2.b;
            // Node setup runs in a fixed order: l(nodeFactory) when O is true and g0() otherwise,
            // then the policy, the local map, the key hash and the materialized modifier.
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }
            u_2.B(i_2.f, composerImpl, boxPolicy);
            u_2.B(i_2.e, composerImpl, localMap);
            f1.h_2 setKeyHash = i_2.i;
            // The key hash is written when O is true or when the value from H() no longer equals
            // keyHash.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), Integer.valueOf(keyHash))) {
                X0.a_2.v(keyHash, composerImpl, keyHash, setKeyHash);
            }
            u_2.B(i_2.c, composerImpl, materializedModifier);
            // Wraps fillMaxSize with p_2.e and G_2.a, then passes the scan_padding_2 dimension in
            // the second float slot of b_2.h with mask 13.
            r_2 contentModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.b(fillMaxSize, p_2.e, G_2.a),
                    0.0F, b6.u0_2.r(composerImpl, R.dimen.scan_padding_2), 0.0F, 0.0F, 13);
            composerImpl.S(-1003410150);
            composerImpl.S(212064437);
            composerImpl.p(false);
            H1.c_2 density = (H1.c_2) composerImpl.k(g0_2.h);
            // The measurer, layout scope, remeasure flag, constraint set and tracker are each
            // created once, when H() yields j.a. The policy, ConstraintHelpersCallback and ConstraintContent
            // below capture these same instances.
            Object rememberedMeasurer = composerImpl.H();
            if (rememberedMeasurer == empty) {
                rememberedMeasurer = new m_2(density);
                composerImpl.d0(rememberedMeasurer);
            }
            m_2 measurer = (m_2) rememberedMeasurer;
            Object rememberedLayoutScope = composerImpl.H();
            if (rememberedLayoutScope == empty) {
                rememberedLayoutScope = new N1.h_2();
                composerImpl.d0(rememberedLayoutScope);
            }
            N1.h_2 layoutScope = (N1.h_2) rememberedLayoutScope;
            Object rememberedRemeasure = composerImpl.H();
            if (rememberedRemeasure == empty) {
                rememberedRemeasure = u_2.x(Boolean.FALSE);
                composerImpl.d0(rememberedRemeasure);
            }
            Z_2 remeasureRequested = (Z_2) rememberedRemeasure;
            Object rememberedConstraintSet = composerImpl.H();
            if (rememberedConstraintSet == empty) {
                rememberedConstraintSet = new N1.k_2(layoutScope);
                composerImpl.d0(rememberedConstraintSet);
            }
            N1.k_2 constraintSet = (N1.k_2) rememberedConstraintSet;
            Object rememberedTracker = composerImpl.H();
            if (rememberedTracker == empty) {
                rememberedTracker = u_2.w(Unit.INSTANCE, V_2.z);
                composerImpl.d0(rememberedTracker);
            }
            Z_2 contentTracker = (Z_2) rememberedTracker;
            // The policy is rebuilt only when the measurer is flagged or e(257) is true; the four
            // other cached objects are reused unchanged.
            boolean policyChanged = composerImpl.i(measurer) | composerImpl.e(257);
            Object rememberedPolicy = composerImpl.H();
            if (policyChanged || rememberedPolicy == empty) {
                // The trailing 1 here, and on ConstraintHelpersCallback and ConstraintSemantics
                // below, differs from the 2 that DiagnoStep passes to the same classes.
                rememberedPolicy = new ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 1);
                composerImpl.d0(rememberedPolicy);
            }
            K_2 measurePolicy = (K_2) rememberedPolicy;
            Object rememberedHelpersAction = composerImpl.H();
            if (rememberedHelpersAction == empty) {
                // Cached with no change check; both remeasureRequested and constraintSet are
                // themselves created only once.
                rememberedHelpersAction = new ConstraintHelpersCallback(remeasureRequested, constraintSet, 1);
                composerImpl.d0(rememberedHelpersAction);
            }
            Function0 onHelpersChanged = (Function0) rememberedHelpersAction;
            boolean measurerChanged = composerImpl.i(measurer);
            Object rememberedSemantics = composerImpl.H();
            if (measurerChanged || rememberedSemantics == empty) {
                rememberedSemantics = new ConstraintSemantics(measurer, 1);
                composerImpl.d0(rememberedSemantics);
            }
            // HomeScreenContent is built on every pass from the tracker, layout scope, helper
            // callback, model and showGetStarted, and wrapped by D0.j.d under key 1200550679. The
            // semantics block from n1.k_2.a rides on contentModifier.
            d0.a(n1.k_2.a(contentModifier, false, (Function1) rememberedSemantics),
                    D0.j.d(1200550679, new HomeScreenContent(contentTracker, layoutScope, onHelpersChanged, model, showGetStarted, 1), composerImpl), measurePolicy, composerImpl, 48);
            composerImpl.p(false);
            composerImpl.p(true);
            // This group runs only while the passcode flag is true; when it is false, sheetState
            // and coroutineScope go unused on that pass.
            if ((Boolean) showPasscodeDialog.getValue()) {
                composerImpl.S(-1662533833);
                boolean modelChanged = composerImpl.i(model);
                Object rememberedDismiss = composerImpl.H();
                if (modelChanged || rememberedDismiss == empty) {
                    // HomeViewModelAction variant 3 becomes the dismiss callback and is rebuilt
                    // only when the model is flagged.
                    rememberedDismiss = new HomeViewModelAction(model, 3);
                    composerImpl.d0(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                composerImpl.p(false);
                // The same 10.6 is passed as both arguments to m0.e_2.b.
                float cornerRadius = (float) 10.6;
                u0_2.a(onDismiss, null, sheetState, 0.0F, m0.e_2.b(cornerRadius, cornerRadius), AppTheme.colorResource(composerImpl, R.color.dialog_button_background), 0L, 0.0F, 0L, null, null,
                        null, D0.j.d(1071945108, new SheetContent(1, coroutineScope, model, sheetState), composerImpl), composerImpl, 805306368);
            }
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            // Captures model, the original changed and closeActivity, so the same three arguments
            // can be supplied again.
            scope.d = new RecomposeAction(model, changed, closeActivity, 1);
        }
    }

    /**
     * Caches a measurer, layout scope, remeasure flag, constraint set and tracker in the same
     * order as DiagnoScreen, then hands StepItemContent to d0.a with a measure policy built from
     * them.
     */
    public static final void DiagnoStep(String stepNumber, String description, float spacing, float topPadding, k_2 composer, int changed) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.U(457472631);
        int dirty = (composerImpl.d(spacing) ? 256 : 128) | changed;
        // topPadding is checked with d() only when bits 0xc00 of changed are clear, and mask 0x493
        // tests bits 1, 2, 16, 128 and 1024. With changed 54 and neither float changed, dirty &
        // 0x493 is 2 + 16 + 128 + 1024 = 1170, so the body is skipped when x() holds. With changed
        // 3126, bits 1024 and 2048 come from changed, so topPadding is never compared.
        if ((((changed & 0xc00) == 0 ? dirty | (composerImpl.d(topPadding) ? 2048 : 1024) : dirty) & 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N();
        } else {
            // topPadding is used only here, in the second float slot of b_2.h.
            r_2 rowModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c(H0.o_2.a, 1.0F),
                    0.0F, topPadding, 0.0F, 0.0F, 13);
            composerImpl.S(-1003410150);
            composerImpl.S(212064437);
            composerImpl.p(false);
            H1.c_2 density = (H1.c_2) composerImpl.k(g0_2.h);
            Object rememberedMeasurer = composerImpl.H();
            V_2 empty = j.a;
            if (rememberedMeasurer == empty) {
                rememberedMeasurer = new m_2(density);
                composerImpl.d0(rememberedMeasurer);
            }
            m_2 measurer = (m_2) rememberedMeasurer;
            Object rememberedLayoutScope = composerImpl.H();
            if (rememberedLayoutScope == empty) {
                rememberedLayoutScope = new N1.h_2();
                composerImpl.d0(rememberedLayoutScope);
            }
            N1.h_2 layoutScope = (N1.h_2) rememberedLayoutScope;
            Object rememberedRemeasure = composerImpl.H();
            if (rememberedRemeasure == empty) {
                rememberedRemeasure = u_2.x(Boolean.FALSE);
                composerImpl.d0(rememberedRemeasure);
            }
            Z_2 remeasureRequested = (Z_2) rememberedRemeasure;
            Object rememberedConstraintSet = composerImpl.H();
            if (rememberedConstraintSet == empty) {
                rememberedConstraintSet = new N1.k_2(layoutScope);
                composerImpl.d0(rememberedConstraintSet);
            }
            N1.k_2 constraintSet = (N1.k_2) rememberedConstraintSet;
            Object rememberedTracker = composerImpl.H();
            if (rememberedTracker == empty) {
                rememberedTracker = u_2.w(Unit.INSTANCE, V_2.z);
                composerImpl.d0(rememberedTracker);
            }
            Z_2 contentTracker = (Z_2) rememberedTracker;
            boolean policyChanged = composerImpl.i(measurer) | composerImpl.e(257);
            Object rememberedPolicy = composerImpl.H();
            if (policyChanged || rememberedPolicy == empty) {
                // Variant 2 is passed here and on the helper callback and semantics objects below;
                // all of them capture this call's own cached instances.
                ConstraintMeasurePolicy policy = new ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 2);
                composerImpl.d0(policy);
                rememberedPolicy = policy;
            }
            K_2 measurePolicy = (K_2) rememberedPolicy;
            Object rememberedHelpersAction = composerImpl.H();
            if (rememberedHelpersAction == empty) {
                rememberedHelpersAction = new ConstraintHelpersCallback(remeasureRequested, constraintSet, 2);
                composerImpl.d0(rememberedHelpersAction);
            }
            Function0 onHelpersChanged = (Function0) rememberedHelpersAction;
            boolean measurerChanged = composerImpl.i(measurer);
            Object rememberedSemantics = composerImpl.H();
            if (measurerChanged || rememberedSemantics == empty) {
                rememberedSemantics = new ConstraintSemantics(measurer, 2);
                composerImpl.d0(rememberedSemantics);
            }
            // StepItemContent gets spacing, description and stepNumber together with the tracker,
            // the layout scope and onHelpersChanged.
            d0.a(n1.k_2.a(rowModifier, false, (Function1) rememberedSemantics),
                    D0.j.d(1200550679, new StepItemContent(contentTracker, layoutScope, onHelpersChanged, spacing, description, stepNumber), composerImpl),
                    measurePolicy, composerImpl, 48);
            composerImpl.p(false);
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            // StepItemLambda keeps all five arguments and the original changed; invoking it calls
            // DiagnoStep again with bit 1 added.
            scope.d = new StepItemLambda(stepNumber, description, spacing, topPadding, changed);
        }
    }

    /**
     * Builds a column whose drawing modifier wraps the scroll modifier with a BehindDrawer, then
     * emits five DiagnoStep rows and a trailing element.
     */
    public static final void DiagnoContent(k_2 composer, int changed) {
        n_2 composerImpl = (n_2) composer;
        composerImpl.U(-393807730);
        // Any nonzero changed forces the body to run; with 0, N() is called when x() holds.
        if (changed == 0 && composerImpl.x()) {
            composerImpl.N();
        } else {
            // itemSize sizes every step's number box and feeds lineOffset. With itemSize 40,
            // lineOffset is 40 / 2 - 0.5 = 19.5.
            float itemSize = b6.u0_2.r(composerImpl, R.dimen.qr_box_size);
            // Horizontal position of the connector line, centred under the step numbers
            float lineOffset = itemSize / 2 - (float) 0.5;
            F0_2 scrollState = b6.u0_2.D(composerImpl);
            long lineColor = AppTheme.colorResource(composerImpl, R.color.qc_theme_border);
            H0.o_2 modifier = H0.o_2.a;
            r_2 scrollModifier = b6.u0_2.H(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), scrollState);
            composerImpl.S(1004922538);
            // Rebuilt when itemSize, the line color or lineOffset is flagged. BehindDrawer gets
            // itemSize as strokeWidth and lineOffset as dashLength.
            boolean lineChanged = composerImpl.d(itemSize) | composerImpl.f(lineColor) | composerImpl.d(lineOffset);
            Object rememberedDrawer = composerImpl.H();
            if (lineChanged || rememberedDrawer == j.a) {
                rememberedDrawer = new BehindDrawer(itemSize, lineOffset, lineColor);
                composerImpl.d0(rememberedDrawer);
            }
            Function1 drawLine = (Function1) rememberedDrawer;
            composerImpl.p(false);
            r_2 drawModifier = androidx.compose.ui.draw.a_2.a(scrollModifier, drawLine);
            s_2 columnPolicy = g0.r_2.a(g0.j.c, H0.d_2.Y, composerImpl, 0);
            int keyHash = composerImpl.P;
            m0_2 localMap = composerImpl.m();
            r_2 materializedModifier = H0.a_2.c(drawModifier, composerImpl);
            z nodeFactory = i_2.b;
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.g0();
            }
            u_2.B(i_2.f, composerImpl, columnPolicy);
            u_2.B(i_2.e, composerImpl, localMap);
            f1.h_2 setKeyHash = i_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.H(), Integer.valueOf(keyHash))) {
                X0.a_2.v(keyHash, composerImpl, keyHash, setKeyHash);
            }
            u_2.B(i_2.c, composerImpl, materializedModifier);
            // Step 1 passes topPadding 0 with changed 3126, which presets bits 1024 and 2048 so
            // topPadding is not compared. Steps 2 to 5 pass 54 and the imei_spacing_4 dimension.
            DiagnoStep("1", "Enter starting code(6 digit) provided by the delivery agent", itemSize, 0, composerImpl, 3126);
            DiagnoStep("2", "Enter IMEI", itemSize, b6.u0_2.r(composerImpl, R.dimen.imei_spacing_4), composerImpl, 54);
            DiagnoStep("3", "Provide necessary permissions in app", itemSize, b6.u0_2.r(composerImpl, R.dimen.imei_spacing_4), composerImpl, 54);
            DiagnoStep("4", "Perform diagnostic checks in app", itemSize, b6.u0_2.r(composerImpl, R.dimen.imei_spacing_4), composerImpl, 54);
            DiagnoStep("5", "Provide result code to delivery agent", itemSize, b6.u0_2.r(composerImpl, R.dimen.imei_spacing_4), composerImpl, 54);
            // A trailing element built by c_2.d from the imei_spacing_4 dimension follows the last
            // step.
            g0.d_2.a(androidx.compose.foundation.layout.c_2.d(modifier, b6.u0_2.r(composerImpl, R.dimen.imei_spacing_4)), composerImpl);
            composerImpl.p(true);
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            // ResultComparator variant 2 gets only changed, because DiagnoContent takes no other
            // arguments.
            scope.d = new ResultComparator(changed, 2);
        }
    }
}

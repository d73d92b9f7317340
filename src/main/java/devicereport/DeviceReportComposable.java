/*
 * Holds three untyped captured values, a changed mask and a variant, and on invoke(composer, int)
 * passes them to one of ten composable calls chosen by variant. Variant 9 and any value outside 0
 * to 8 reach the reset help screen. Each case casts the slots to the parameter types of its
 * target, and the order in which slots map to parameters differs from case to case. The two
 * four-argument constructors fix variant 1 or 2 and fill the slots so that they match those cases.
 */
package devicereport;

import H0.r_2;

import kotlin.Unit;

import android.content.Context;
import android.content.IntentFilter;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import app.compose.state.ListItemState;
import common.CommonScreens;
import app.cec.screens.CecImeiDialogUi;
import app.util2.AppHelpers;
import app.compat.AppLog;
import resethelp.ResetHelpComposable;
import sheet.ResultSheetComposables;

import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;
import in.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel;
import in.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel;
import in.dortavel.cdp.ui.composeScreens.resetHelp.ResetHelpViewModel;
import in.dortavel.cdp.ui.main.CecSdkViewModel;
import in.dortavel.cdp.ui.main.DeviceReportActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeviceReportComposable implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Kept raw. Cases 0 to 4, case 7 and the default pass it on with the low bit set, while cases
     * 5 and 6 pass it unchanged.
     */
    public final int changed;
    public final int variant;

    public DeviceReportComposable(Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.variant;
        int changed = this.changed;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // Setting the lowest bit with changed | 1 turns a stored mask of 6 into 7 and
                // leaves 7 as 7. The result goes through u_2.E before it reaches tabRow.
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                int stable = DeviceReportActivity.$stable;
                ((DeviceReportActivity) first).tabRow((String) second, (Function1) third, composer, u_2.E(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                // Here second, not first, is the leading argument: values stored as first = "a"
                // and second = "b" reach showDialerPanel as ("b", "a", third).
                CecImeiDialogUi.showDialerPanel((String) second, (String) first, (Function0) third, composer, u_2.E(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                // Slots are read as second, third, first. The variant-2 constructor stores its
                // String, Function1 and Function0 in exactly those slots, so they arrive in the
                // order they were given.
                ResultSheetComposables.ResultSheetContent((String) second, (Function1) third, (Function0) first, composer, u_2.E(changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                // first must be a CecPermissionViewModel, and second and third must both be
                // IntentFilters. Otherwise the cast throws ClassCastException when the lambda
                // runs.
                AppHelpers.BroadcastReceiverEffect((CecPermissionViewModel) first, (IntentFilter) second, (IntentFilter) third, composer, u_2.E(changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).getClass();
                AppHelpers.PermissionItemRow((ListItemState) first, (Function0) second, (r_2) third, composer, u_2.E(changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                // Unlike the other cases, variants 5 and 6 pass the stored mask and the incoming
                // int unchanged. They return whatever the LifecycleEffectKt call returns rather
                // than Unit.
                LifecycleOwner owner = (LifecycleOwner) first;
                LifecycleStartStopEffectScope scope = (LifecycleStartStopEffectScope) second;
                Function1 function = (Function1) third;
                k_2 composer = (k_2) obj;
                int intValue = (Integer) obj2;
                return LifecycleEffectKt.m(owner, scope, function, this.changed, composer, intValue);
            }
            case 6: {
                LifecycleOwner owner = (LifecycleOwner) first;
                LifecycleResumePauseEffectScope scope = (LifecycleResumePauseEffectScope) second;
                Function1 function = (Function1) third;
                k_2 composer = (k_2) obj;
                int intValue = (Integer) obj2;
                return LifecycleEffectKt.f(owner, scope, function, this.changed, composer, intValue);
            }
            case 7: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).getClass();
                AppLog.SelvaVikQuesScreen((Function0) first, (SelvaVikQuesViewModel) second, (CecSdkViewModel) third, composer, u_2.E(changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                CommonScreens.QrVerificationContent((Context) first, (QrVerificationViewModel) second, (Function0) third, composer, u_2.E(changed | 1));
                return Unit.INSTANCE;
            }
            // Reached by variant 9 and by any value not listed, including negatives. Its slots
            // must then hold two Function0 values and a ResetHelpViewModel.
            default: {
                k_2 composer = (k_2) obj;
                ((Integer) obj2).getClass();
                ResetHelpComposable.ResetHelpContent((Function0) first, (Function0) second, (ResetHelpViewModel) third, composer, u_2.E(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes variant 1 and stores the first String in the second slot and the second String in the
     * first slot, so that case 1 restores the call order. For example, new
     * DeviceReportComposable("x", "y", f, 0) leads to showDialerPanel("x", "y", f, ...).
     */
    public DeviceReportComposable(String second, String first, Function0 function0, int changed) {
        this.variant = 1;
        this.second = second;
        this.first = first;
        this.third = function0;
        this.changed = changed;
    }

    /**
     * Fixes variant 2 and stores the Function0 in first and the Function1 in third, the slots that
     * case 2 reads them from.
     */
    public DeviceReportComposable(String second, Function1 function1, Function0 function0, int changed) {
        this.variant = 2;
        this.second = second;
        this.third = function1;
        this.first = function0;
        this.changed = changed;
    }
}

/*
 * Compose restart lambda for nine screens: when the runtime calls it with a Composer and an int,
 * it re-runs the composable that kind selects, with arguments held in four untyped slots. The
 * slots first, action, second and third hold different types for each kind, and each switch case
 * casts them back. A constructor must therefore store exactly the types its kind's case expects,
 * or the cast throws ClassCastException. Two of the six constructors take an explicit kind, and
 * the other four fix kind to 5, 2, 8 or 7 and put each argument in the slot that case reads. In
 * every case the composable's flags are changed with its lowest bit set, normalised by
 * updateChangedFlags.
 */
package app.lifecycle;

import sync.singleflight.ComposeModifier;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.AndroidViewModel;

import app.util2.AppHelpers;
import app.hardware.util.HardwareUtils;
import app.cec.screens.CecImeiDialogUi;


import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;
import in.dortavel.cdp.ui.composeScreens.cecScanning.CecScanningViewModel;
import in.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel;
import in.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel;
import in.dortavel.cdp.ui.main.CecSdkViewModel;
import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.hardware.HardwareViewModel;
import in.dortavel.diagno.diagno.permission.PermissionViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeScreenInvoker implements Function2 {

    // Selects which composable screen is rendered.
    public final int kind;
    /**
     * Its type depends on kind: a view model for kinds 1, 2, 3, 5 and 6, a List for 0, a String
     * for 4 and 8, and a Function0 for 7.
     */
    public final Object first;
    /**
     * Holds a Function0 callback for every kind except 2, which stores a DiagnoViewModel here.
     */
    public final Object action;
    /**
     * Holds a Function1 for kinds 0, 2, 4 and 8, a Function0 for 1 and 7, an Intent for 3, a
     * DiagnoViewModel for 5 and a Context for 6.
     */
    public final Object second;
    /**
     * Holds a ComposeModifier for kinds 4 and 6, an H0.r_2 for 0, a ResultViewModel for 2 and 5, a
     * Function0 for 1, and a CecSdkViewModel, QrVerificationViewModel or TncViewModel for 3, 7 and
     * 8.
     */
    public final Object third;
    /**
     * The mask captured when the lambda was built; invoke ORs in 1 before every use.
     */
    public final int changed;

    /**
     * The int arguments come as changed, then kind, and the first argument is typed
     * AndroidViewModel, so this constructor suits only cases whose first slot is a view model.
     */
    public ComposeScreenInvoker(AndroidViewModel androidViewModel, Function0 function0, Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = androidViewModel;
        this.action = function0;
        this.second = obj;
        this.third = obj2;
        this.changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind outside 0 to 7 falls to the default branch, which renders TncScreen; the
        // dedicated constructor sets 8 for it.
        switch (this.kind) {
            case 0:
                List list = (List) this.first;
                Function1 function1 = (Function1) this.second;
                Function0 function0 = (Function0) this.action;
                H0.r_2 composeModifier = (H0.r_2) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // With a saved changed of 0, the composable receives updateChangedFlags(1).
                AppHelpers.PermissionList(list, function1, function0, composeModifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                CecPermissionViewModel cecPermissionViewModel = (CecPermissionViewModel) this.first;
                Function0 function02 = (Function0) this.action;
                Function0 function03 = (Function0) this.second;
                Function0 function04 = (Function0) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppHelpers.CecPermissionScreen(cecPermissionViewModel, function02, function03, function04, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                PermissionViewModel permissionViewModel = (PermissionViewModel) this.first;
                // Kind 2 reads its DiagnoViewModel from action and its callback from second,
                // matching the kind-2 constructor.
                DiagnoViewModel diagnoViewModel = (DiagnoViewModel) this.action;
                ResultViewModel resultViewModel = (ResultViewModel) this.third;
                Function1 function12 = (Function1) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                com.bumptech.glide.d_2.PermissionDialog(permissionViewModel, diagnoViewModel, resultViewModel, function12, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                CecScanningViewModel cecScanningViewModel = (CecScanningViewModel) this.first;
                Function0 function05 = (Function0) this.action;
                Intent intent = (Intent) this.second;
                CecSdkViewModel cecSdkViewModel = (CecSdkViewModel) this.third;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                com.bumptech.glide.f_2.t(cecScanningViewModel, function05, intent, cecSdkViewModel, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                String str = (String) this.first;
                Function1 function13 = (Function1) this.second;
                Function0 function06 = (Function0) this.action;
                ComposeModifier composeModifier2 = (ComposeModifier) this.third;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                com.bumptech.glide.f_2.u(str, function13, function06, composeModifier2, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 5:
                HardwareViewModel hardwareViewModel = (HardwareViewModel) this.first;
                // Kind 5 instead reads DiagnoViewModel from second and the callback from action,
                // so the kind-5 and kind-2 layouts are not interchangeable.
                DiagnoViewModel diagnoViewModel2 = (DiagnoViewModel) this.second;
                ResultViewModel resultViewModel2 = (ResultViewModel) this.third;
                Function0 function07 = (Function0) this.action;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                HardwareUtils.drawHardwareScreen(hardwareViewModel, diagnoViewModel2, resultViewModel2, function07, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 6:
                QrVerificationViewModel qrVerificationViewModel = (QrVerificationViewModel) this.first;
                Context context = (Context) this.second;
                Function0 function08 = (Function0) this.action;
                ComposeModifier composeModifier3 = (ComposeModifier) this.third;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The cast to Modifier needs the stored ComposeModifier to also be a Modifier, or
                // it throws ClassCastException.
                CecImeiDialogUi.QrVerificationActions(qrVerificationViewModel, context, function08, (androidx.compose.ui.Modifier) composeModifier3, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                break;
            case 7:
                Function0 function09 = (Function0) this.action;
                Function0 function010 = (Function0) this.first;
                Function0 function011 = (Function0) this.second;
                QrVerificationViewModel qrVerificationViewModel2 = (QrVerificationViewModel) this.third;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                CecImeiDialogUi.QrVerificationContent(function09, function010, function011, qrVerificationViewModel2, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                break;
            default:
                String str2 = (String) this.first;
                TncViewModel tncViewModel = (TncViewModel) this.third;
                Function0 function014 = (Function0) this.action;
                Function1 function15 = (Function1) this.second;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppHelpers.TncScreen(str2, tncViewModel, function014, function15, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind 5 and puts the DiagnoViewModel in second and the callback in action, the slots
     * case 5 reads.
     */
    public ComposeScreenInvoker(HardwareViewModel hardwareViewModel, DiagnoViewModel diagnoViewModel, ResultViewModel resultViewModel, Function0 function0, int i) {
        this.kind = 5;
        this.first = hardwareViewModel;
        this.second = diagnoViewModel;
        this.third = resultViewModel;
        this.action = function0;
        this.changed = i;
    }

    /**
     * Fixes kind 2 and puts the DiagnoViewModel in action and the Function1 in second, the reverse
     * of the kind-5 layout.
     */
    public ComposeScreenInvoker(PermissionViewModel permissionViewModel, DiagnoViewModel diagnoViewModel, ResultViewModel resultViewModel, Function1 function1, int i) {
        this.kind = 2;
        this.first = permissionViewModel;
        this.action = diagnoViewModel;
        this.third = resultViewModel;
        this.second = function1;
        this.changed = i;
    }

    /**
     * Takes changed, then kind; the Function0 always goes to action and the modifier to third, the
     * slots kinds 4 and 6 read.
     */
    public ComposeScreenInvoker(Object obj, Object obj2, Function0 function0, ComposeModifier composeModifier, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.action = function0;
        this.third = composeModifier;
        this.changed = i;
    }

    /**
     * Fixes kind 8, which the switch handles in its default branch.
     */
    public ComposeScreenInvoker(String text, TncViewModel viewModel, Function0 onBack, Function1 openUrl, int i) {
        this.kind = 8;
        this.first = text;
        this.third = viewModel;
        this.action = onBack;
        this.second = openUrl;
        this.changed = i;
    }

    /**
     * Fixes kind 7; case 7 passes action, first and second back out in the same order the
     * constructor received onBack, onExit and onMenu.
     */
    public ComposeScreenInvoker(Function0 onBack, Function0 onExit, Function0 onMenu, QrVerificationViewModel viewModel, int i) {
        this.kind = 7;
        this.action = onBack;
        this.first = onExit;
        this.second = onMenu;
        this.third = viewModel;
        this.changed = i;
    }
}

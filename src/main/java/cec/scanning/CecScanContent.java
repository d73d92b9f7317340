/*
 * Composes the scanning screen's body inside a constraint layout scope. If the launching Intent
 * carries a non-empty KEY_SOURCE_CODE extra, that code goes into keyTyped and straight to
 * fetchLegoKey, and no scanner is laid out. Otherwise it places a scanner area and a manual-entry
 * field. Scanned text goes to ScannedCodeHandler, camera requests to CameraPermissionHandler and
 * the typed key to FetchKeyAction, all sharing keyTyped, the view model and the context. Each
 * handler is cached across passes and rebuilt only when the inputs it is checked against change.
 */
package cec.scanning;

import H0.o_2;
import H0.r_2;

import Z0.x_2;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.n_2;

import app.home.ChainConstraints;

import in.dortavel.cdp.ui.composeScreens.cecScanning.CecScanningViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CecScanContent extends Lambda implements kotlin.jvm.functions.Function2 {
    public final androidx.activity.result.ActivityResultLauncher $activityResult;
    public final Z_2 $attemptCount;
    public final Context $context;
    public final Z_2 $deniedState;
    public final Z_2 $hasCameraPermission;
    public final Z_2 $keyTyped;
    public final N1.h_2 $navigation;
    /**
     * This is the message text the scan and fetch handlers show as a Toast when input is empty or
     * rejected. It is not the Intent's KEY_SOURCE_CODE extra.
     */
    public final String $sourceCode;
    public final Intent $sourceIntent;
    public final Z_2 $state;
    public final CecScanningViewModel $viewModel;

    public CecScanContent(Z_2 state, N1.h_2 navigation, Function0 callback, Intent intent, CecScanningViewModel cecScanningViewModel, Context context, String str, androidx.activity.result.ActivityResultLauncher activityResultLauncher, Z_2 keyTyped, Z_2 hasCameraPermission, Z_2 attemptCount, Z_2 deniedState) {
        super(2);
        this.$state = state;
        this.$navigation = navigation;
        this.$sourceIntent = intent;
        this.$viewModel = cecScanningViewModel;
        this.$context = context;
        this.$sourceCode = str;
        this.$activityResult = activityResultLauncher;
        this.$keyTyped = keyTyped;
        this.$hasCameraPermission = hasCameraPermission;
        this.$attemptCount = attemptCount;
        this.$deniedState = deniedState;
    }

    @Override // Wf.c_2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) obj;
        // Bypass check: when the low two bits of the changed value equal 2 and x() returns true,
        // nothing is composed. For example, 2 goes on to check x(), while 3 composes.
        if ((((Number) obj2).intValue() & 3) == 2) {
            n_2 skippingComposer = (n_2) composer;
            if (skippingComposer.x()) {
                skippingComposer.N();
                return Unit.INSTANCE;
            }
        }
        this.$state.setValue(Unit.INSTANCE);
        N1.h_2 scope = this.$navigation;
        scope.getClass();
        scope.d();
        n_2 composerImpl = (n_2) composer;
        composerImpl.S(693983500);
        // The extra is read on every pass, so the choice of branch follows the Intent's current
        // contents.
        String stringExtra = this.$sourceIntent.getStringExtra("KEY_SOURCE_CODE");
        composerImpl.S(-1501632229);
        // Null and empty both lead to the scanner layout, and only a string of length one or more
        // triggers a fetch. This extra is used untrimmed, so " 12" is fetched as is. The fetch
        // call sits in the composition itself, so it runs on every pass that takes this branch.
        if (stringExtra != null && stringExtra.length() != 0) {
            this.$keyTyped.setValue(stringExtra);
            this.$viewModel.fetchLegoKey(stringExtra);
        } else {
            // Two references are taken from the same object. The first places the scanner, and the
            // second places the input field, whose constraints are built against the first.
            N1.h_2 refs = (N1.h_2) scope.c().y;
            N1.b_2 scannerRef = refs.b();
            N1.b_2 inputRef = refs.b();
            // This is the current camera-permission flag, passed as the scanner's first argument.
            boolean booleanValue = ((Boolean) this.$hasCameraPermission.getValue()).booleanValue();
            composerImpl.S(-1501625210);
            Context context = this.$context;
            boolean contextChanged = composerImpl.i(context);
            String str = this.$sourceCode;
            // The non-short-circuit | makes all three change checks run on every pass. If any one
            // reports a change, the scan handler is rebuilt.
            boolean messageChanged = contextChanged | composerImpl.g(str);
            CecScanningViewModel cecScanningViewModel = this.$viewModel;
            boolean scanHandlerChanged = messageChanged | composerImpl.i(cecScanningViewModel);
            Z_2 keyTyped = this.$keyTyped;
            Object scanHandler = composerImpl.H();
            V_2 empty = androidx.compose.runtime.j.a;
            // The cached handler is reused unless it is the empty marker, as on the first pass, or
            // a checked input changed. keyTyped is captured but is not among the checked inputs.
            if (scanHandlerChanged || scanHandler == empty) {
                scanHandler = new ScannedCodeHandler(context, str, cecScanningViewModel, keyTyped);
                composerImpl.d0(scanHandler);
            }
            Function1 function1 = (Function1) scanHandler;
            composerImpl.p(false);
            composerImpl.S(-1501611582);
            androidx.activity.result.ActivityResultLauncher activityResultLauncher = this.$activityResult;
            // The permission handler is rebuilt only when the context or the launcher changes. The
            // three state holders it also captures are not checked.
            boolean permissionHandlerChanged = composerImpl.i(context) | composerImpl.i(activityResultLauncher);
            Object permissionHandler = composerImpl.H();
            if (permissionHandlerChanged || permissionHandler == empty) {
                Z_2 attemptCount = this.$attemptCount;
                Z_2 deniedState = this.$deniedState;
                Z_2 hasCameraPermission = this.$hasCameraPermission;
                permissionHandler = new CameraPermissionHandler(this.$context, this.$activityResult, hasCameraPermission, attemptCount, deniedState);
                composerImpl.d0(permissionHandler);
            }
            Function0 function0 = (Function0) permissionHandler;
            composerImpl.p(false);
            o_2 modifier = o_2.a;
            r_2 fullWidthModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
            composerImpl.S(-1501592216);
            Object scannerConstraints = composerImpl.H();
            // This block has no inputs, so it is stored on the first pass and reused afterwards.
            if (scannerConstraints == empty) {
                scannerConstraints = ConstraintSetup.percentLayout;
                composerImpl.d0(scannerConstraints);
            }
            Function1 scannerConstraintsBlock = (Function1) scannerConstraints;
            composerImpl.p(false);
            // The scanner receives the permission flag, the scan handler, the permission handler
            // and a full-width modifier bound to scannerRef.
            com.bumptech.glide.f_2.v(booleanValue, function1, function0, N1.h_2.a(fullWidthModifier, scannerRef, scannerConstraintsBlock), composerImpl, 0);
            // The current typed text is fed to the input field as its value.
            String str2 = (String) keyTyped.getValue();
            composerImpl.S(-1501584171);
            Object keyChangeHandler = composerImpl.H();
            // This change handler checks no inputs, so it is built once with keyTyped and kept
            // from then on.
            if (keyChangeHandler == empty) {
                keyChangeHandler = new x_2(2, keyTyped);
                composerImpl.d0(keyChangeHandler);
            }
            Function1 function12 = (Function1) keyChangeHandler;
            composerImpl.p(false);
            composerImpl.S(-1501579657);
            // These are the same three inputs the scan handler checks, because FetchKeyAction
            // captures the same context, message and view model.
            boolean fetchActionChanged = composerImpl.i(context) | composerImpl.g(str) | composerImpl.i(cecScanningViewModel);
            Object fetchAction = composerImpl.H();
            if (fetchActionChanged || fetchAction == empty) {
                fetchAction = new FetchKeyAction(context, str, cecScanningViewModel, keyTyped);
                composerImpl.d0(fetchAction);
            }
            Function0 function02 = (Function0) fetchAction;
            composerImpl.p(false);
            r_2 halfHeightModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.5f);
            composerImpl.S(-1501564939);
            boolean scannerRefChanged = composerImpl.g(scannerRef);
            Object inputConstraints = composerImpl.H();
            // The input's constraints are built from scannerRef, so they are rebuilt whenever that
            // reference differs from the last pass.
            if (scannerRefChanged || inputConstraints == empty) {
                inputConstraints = new ChainConstraints(scannerRef, 5);
                composerImpl.d0(inputConstraints);
            }
            Function1 inputConstraintsBlock = (Function1) inputConstraints;
            composerImpl.p(false);
            com.bumptech.glide.f_2.u(str2, function12, function02, N1.h_2.a(halfHeightModifier, inputRef, inputConstraintsBlock), composerImpl, 48);
        }
        // These two p(false) calls match the two S(...) calls opened before the branch, in the
        // same S/p(false) pattern used inside it. Both branches reach them.
        composerImpl.p(false);
        composerImpl.p(false);
        return Unit.INSTANCE;
    }
}

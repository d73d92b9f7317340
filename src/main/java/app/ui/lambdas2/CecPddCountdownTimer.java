/*
 * Counts down a PDD status wait in one-second steps. On each tick it rewrites the fragment's
 * timing label, and when the time runs out it rejects through the fragment's callback. Every
 * ticksPerCheck ticks it checks connectivity. With internet it closes any showing warning dialog,
 * calls startTimeout(true) on the callback activity and launches a coroutine on the fragment's
 * view lifecycle scope with the stored transaction id. Without internet it shows one warning
 * dialog and keeps it in the fragment's dialog field. The tick counter is an IntRef passed in by
 * the caller, so its value is shared with whoever created the timer.
 */
package app.ui.lambdas2;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import app.diagnostics.base.BaseDiagnoActivity;

import app.dispatch.ViewModelCoroutine;

import app.hardware.util.HardwareUtils;

import app.tnc.PddStatusCheckFragment;

import app.ui.compose.ResultCallbacks;

import in.dortavel.cdp.R;
import in.dortavel.diagno.ui.base.util.ResourceProvider;
import in.dortavel.cdp.databinding.CecPddStatusCheckBinding;
import in.dortavel.cdp.ui.utils.CecAlertDialogHelper;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CecPddCountdownTimer extends CountDownTimer {
    /**
     * Mutable count of ticks since the last check. It is reset to 0 each time it reaches
     * ticksPerCheck, so from a start of 0 it cycles 1..ticksPerCheck.
     */
    public final Ref.IntRef tickCounter;
    public final PddStatusCheckFragment fragment;
    // Number of ticks after which the PDD status is checked again.
    public final int ticksPerCheck;

    public CecPddCountdownTimer(long millisInFuture, Ref.IntRef tickCounter, PddStatusCheckFragment pddStatusCheckFragment, int ticksPerCheck) {
        // The interval is fixed at 1000 ms, so each onTick comes about one second after the last
        // and the label counts whole seconds.
        super(millisInFuture, 1000);
        this.tickCounter = tickCounter;
        this.fragment = pddStatusCheckFragment;
        this.ticksPerCheck = ticksPerCheck;
    }

    @Override
    public final void onFinish() {
        // Runs once when millisInFuture has elapsed without the timer being cancelled. A null
        // callback makes the timeout silent.
        ResultCallbacks resultCallbacks = this.fragment.callback;
        if (resultCallbacks != null) {
            resultCallbacks.onReject();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Ref.IntRef tickCounter = this.tickCounter;
        // The counter is incremented before the comparison below. With ticksPerCheck 5 the check
        // fires on the 5th, 10th and 15th tick. If the counter already sits at or above
        // ticksPerCheck when the timer starts, the equality is never met.
        tickCounter.element++;
        PddStatusCheckFragment pddStatusCheckFragment = this.fragment;
        CecPddStatusCheckBinding cecPddStatusCheckBinding = pddStatusCheckFragment.binding;
        String str = null;
        // binding, mResourceProvider and pddTxnId must be set before the first tick, otherwise the
        // tick throws UninitializedPropertyAccessException.
        if (cecPddStatusCheckBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = cecPddStatusCheckBinding.cshCecPddTiming;
        ResourceProvider resourceProvider = pddStatusCheckFragment.mResourceProvider;
        if (resourceProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResourceProvider");
            throw null;
        }
        Resources resources = resourceProvider.getResources();
        if (resources != null) {
            // Integer division truncates, so 59500 ms left shows 59 seconds. With no Resources the
            // label is set to null, which a TextView shows as empty text.
            str = resources.getString(R.string.further_help_text, new Object[]{Long.valueOf(millisUntilFinished / 1000)});
        }
        textView.setText(str);
        if (tickCounter.element == this.ticksPerCheck) {
            tickCounter.element = 0;
            // A null context takes the no-internet branch below, the same as a failed connectivity
            // check.
            Context context = pddStatusCheckFragment.getContext();
            if (context != null && HardwareUtils.hasValidInternetAccess(context)) {
                AppCompatDialog alertDialog = pddStatusCheckFragment.dialog;
                // The dialog field is cleared only when the stored dialog is still showing. A
                // non-null dialog that is no longer showing stays in the field.
                if (alertDialog != null && alertDialog.isShowing()) {
                    AppCompatDialog alertDialog2 = pddStatusCheckFragment.dialog;
                    if (alertDialog2 != null) {
                        alertDialog2.dismiss();
                    }
                    pddStatusCheckFragment.dialog = null;
                }
                tickCounter.element = 0;
                String str2 = pddStatusCheckFragment.pddTxnId;
                if (str2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pddTxnId");
                    throw null;
                }
                // The callback must be a BaseDiagnoActivity here, or the cast throws
                // ClassCastException.
                ResultCallbacks resultCallbacks = pddStatusCheckFragment.callback;
                if (resultCallbacks != null) {
                    ((BaseDiagnoActivity) resultCallbacks).startTimeout(true);
                }
                // getViewLifecycleOwner throws when the fragment has no view, so a check that runs
                // after the view is gone fails here. The launched job is bound to the view
                // lifecycle scope and ends with it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pddStatusCheckFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelCoroutine(str2, pddStatusCheckFragment, null, 17));
                return;
            } else if (pddStatusCheckFragment.dialog == null) {
                CecAlertDialogHelper cecAlertDialogHelper = CecAlertDialogHelper.INSTANCE;
                Context context2 = pddStatusCheckFragment.getContext();
                ResourceProvider resourceProvider2 = pddStatusCheckFragment.mResourceProvider;
                if (resourceProvider2 != null) {
                    String string = resourceProvider2.getString(R.string.warning);
                    ResourceProvider resourceProvider3 = pddStatusCheckFragment.mResourceProvider;
                    if (resourceProvider3 != null) {
                        // The returned dialog is stored so that a later check with internet can
                        // dismiss it.
                        pddStatusCheckFragment.dialog = cecAlertDialogHelper.showAlertDialog(context2, string, resourceProvider3.getString(R.string.need_internet_connection));
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("mResourceProvider");
                throw null;
            }
        }
    }
}

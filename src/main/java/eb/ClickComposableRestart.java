/*
 * Holds the arguments of one d_2 call that takes a view model, a context and a click action, so
 * invoke can make that call again with a new composer. kind picks the composable. The flags passed
 * on come from the captured changed value, not from the caller's second argument.
 */
package eb;

import android.content.Context;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import com.bumptech.glide.d_2;

import in.dortavel.cdp.ui.composeScreens.garvoTo.GarvoToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs one of d_2's view-model, context and click composables with the captured arguments:
 * kind 0 is ResetButton, 1 is DeviceReportLink.
 */
public final class ClickComposableRestart implements Function2 {
    public final GarvoToViewModel viewModel;
    public final Context context;
    public final Function0 onClick;
    public final int changed;
    /**
     * Only 0 picks ResetButton; every other value, not just 1, calls DeviceReportLink.
     */
    public final int kind;

    public ClickComposableRestart(GarvoToViewModel viewModel, Context context, Function0 onClick, int changed, int kind) {
        this.viewModel = viewModel;
        this.context = context;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * changedArg is never read, so each run starts from the same captured flags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        // Bit 0 is forced on before u_2.E. For example, a captured changed of 4 goes in as 5, and
        // 5 stays 5.
        int flags = u_2.E(this.changed | 1);
        if (this.kind == 0) {
            d_2.ResetButton(this.viewModel, this.context, this.onClick, composer, flags);
        } else {
            d_2.DeviceReportLink(this.viewModel, this.context, this.onClick, composer, flags);
        }
        // Function2 must return a value, so the composable's work counts only through the
        // composer.
        return Unit.INSTANCE;
    }
}

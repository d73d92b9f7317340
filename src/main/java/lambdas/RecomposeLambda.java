/*
 * Serves as a composable's restart callback. It keeps the three arguments and change flags of one
 * call and, when invoked with a composer, calls the same AppHelpers composable again with them,
 * cast back to that composable's parameter types.
 */
package lambdas;

import H0.r_2;

import android.content.IntentFilter;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import app.util2.AppHelpers;

import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.state.ListItemState;

/**
 * Runs one of AppHelpers' permission-screen parts again with the arguments of its last run: kind 3
 * the broadcast receiver effect, kind 4 a permission row.
 */
public final class RecomposeLambda implements Function2 {
    /**
     * Held in the target composable's argument order, because each branch below casts them in
     * exactly that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int kind;

    public RecomposeLambda(Object first, Object second, Object third, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The stored flags with bit 0 set go through u_2.E, and that result, not the incoming
        // flags argument, is passed on as the composable's last argument.
        int restartFlags = u_2.E(this.changed | 1);
        switch (this.kind) {
            case 3:
                AppHelpers.BroadcastReceiverEffect((CecPermissionViewModel) this.first, (IntentFilter) this.second, (IntentFilter) this.third,
                        (k_2) composer, restartFlags);
                break;
            // Every kind other than 3 lands here, so a kind that does not match the stored
            // arguments fails here with a ClassCastException.
            default:
                AppHelpers.PermissionItemRow((ListItemState) this.first, (Function0) this.second, (r_2) this.third, (k_2) composer,
                        restartFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}

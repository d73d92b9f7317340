/*
 * Turns a one-argument callback into a write to, or a read from, a shared state holder, chosen by
 * variant. Variant 0 stores a non-null String, variant 1 passes the hardware item count and item
 * builders read from the state to a grid scope, and any other variant stores a Boolean.
 */
package devicereport;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.HardwareState;

import lists.ListIndexFunction;

import ui.compose.ComposeLambda;

import kotlin.Unit;

import androidx.compose.runtime.Z_2;

import in.dortavel.cdp.ui.main.DeviceReportActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeviceReportValueHandler implements Function1 {
    public final int variant;
    public final Z_2 state;

    public DeviceReportValueHandler(Z_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Z_2 state = this.state;
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                int stable = DeviceReportActivity.$stable;
                Intrinsics.checkNotNullParameter(str, "it");
                state.setValue(str);
                return Unit.INSTANCE;
            case 1:
                j0.h_2 gridScope = (j0.h_2) obj;
                Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
                // The state must hold a HardwareState here. Its list is read once per call, so the
                // grid gets the count as it stands then: a list of three items passes 3.
                List hardwareItems = ((HardwareState) state.getValue()).hardwareItems;
                int size = hardwareItems.size();
                ListIndexFunction indexFunction = new ListIndexFunction(hardwareItems, 1);
                ComposeLambda itemContent = new ComposeLambda(2, hardwareItems);
                D0.e_2 composableContent = new D0.e_2(itemContent, true, 699646206);
                gridScope.c.b(size, new j0.f_2(j0.g_2.y, indexFunction, composableContent));
                return Unit.INSTANCE;
            default:
                // A null argument throws NullPointerException on unboxing, before the state is
                // touched.
                Boolean bool = (Boolean) obj;
                state.setValue(Boolean.valueOf(bool.booleanValue()));
                return Unit.INSTANCE;
        }
    }
}

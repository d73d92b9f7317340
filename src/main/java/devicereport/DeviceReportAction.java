/*
 * Wraps a one-argument callback as a no-argument action that calls it with a fixed value picked by
 * variant: 0 sends "Functional", 1 sends "Physical", 2 sends true, and any other variant sends
 * false. Each call returns Unit.
 */
package devicereport;

import kotlin.Unit;

import in.dortavel.cdp.ui.main.DeviceReportActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeviceReportAction implements Function0 {
    public final int variant;
    public final Function1 callback;

    public DeviceReportAction(Function1 function1, int variant) {
        this.variant = variant;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.callback;
        switch (this.variant) {
            case 0:
                int stable = DeviceReportActivity.$stable;
                function1.invoke("Functional");
                return Unit.INSTANCE;
            case 1:
                int stableFlags = DeviceReportActivity.$stable;
                function1.invoke("Physical");
                return Unit.INSTANCE;
            case 2:
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            // Variants 3 and 4, and every unlisted value such as 7 or -1, all send false, so only
            // variant 2 ever sends true.
            case 3:
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

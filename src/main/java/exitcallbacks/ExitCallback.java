package exitcallbacks;

import in.dortavel.diagno.sensors.tests.gyroscope.GyroscopeViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The state-change callback a test hands to onStop; kind 29 is the gyroscope test's, which takes
 * the stop flag and needs nothing more.
 */
public final class ExitCallback extends Lambda implements Function1 {
    public final int kind;

    public ExitCallback(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object flag) {
        return GyroscopeViewModel.forwardBoolean((Boolean) flag);
    }
}

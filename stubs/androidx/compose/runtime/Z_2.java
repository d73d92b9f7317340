// Stand-in for Jetpack Compose (runtime): MutableState under its minified name. Writing a new
// value runs the active compositions again.
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Z_2 implements MutableState<Object>, f1_2 {
    Object value;

    public Z_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        boolean same = value == null ? this.value == null : value.equals(this.value);
        this.value = value;
        if (!same) {
            EffectsKt.stateWritten();
            n_2.Root.stateChanged();
        }
    }

    @Override
    public Object component1() {
        return value;
    }

    @Override
    public Function1<Object, Unit> component2() {
        return v -> {
            setValue(v);
            return Unit.INSTANCE;
        };
    }
}

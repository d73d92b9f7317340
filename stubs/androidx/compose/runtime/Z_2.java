// Stand-in for Jetpack Compose (runtime): MutableState under its minified name. Writing a new
// value runs the active compositions again.
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Z_2<T> implements MutableState<T>, f1_2<T> {
    T value;

    public Z_2(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        boolean same = value == null ? this.value == null : value.equals(this.value);
        this.value = value;
        if (!same) {
            EffectsKt.stateWritten();
            n_2.Root.stateChanged();
        }
    }

    @Override
    public T component1() {
        return value;
    }

    @Override
    public Function1<T, Unit> component2() {
        return v -> {
            setValue(v);
            return Unit.INSTANCE;
        };
    }
}

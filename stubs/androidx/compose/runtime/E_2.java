// Stand-in for Jetpack Compose (runtime): derived state, computed on each read.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class E_2 implements f1_2 {
    private final Function0<?> calculation;

    E_2(Function0<?> calculation) {
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        return calculation.invoke();
    }
}

// Stand-in for Jetpack Compose. As a Function0 (kind 2, lazy grids): the interval content of the
// latest content lambda, read from its state.
package androidx.compose.foundation.lazy.layout;

public class x_2 implements kotlin.jvm.functions.Function0<Object> {
    private final Object source;
    private final int kind;

    public x_2() {
        this(null, 0);
    }
    public x_2(Object p0, int p1) {
        this.source = p0;
        this.kind = p1;
    }

    @Override
    public Object invoke() {
        return source instanceof androidx.compose.runtime.f1_2 ? ((androidx.compose.runtime.f1_2) source).getValue() : source;
    }
}

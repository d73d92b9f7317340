/*
 * Zero-argument callback that boxes its stored int and passes it to the wrapped one-argument
 * callback on every call; it discards that callback's result and returns Unit.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallback implements Function0 {
    public final Function1 $callback;
    public final int $value;

    public IntCallback(Function1 callback, int value) {
        this.$callback = callback;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        Integer value = this.$value;
        this.$callback.invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}

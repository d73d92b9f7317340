package app.ui;

import androidx.compose.runtime.State;

/**
 * A size-dependent value: offsetState holds the latest size (an N0.e_2), and resolver turns a
 * known size into the value (SwitchLambda kind 0).
 */
public final class SizeDependentValue {
    public interface Resolver {
        Object resolve(long packedSize);
    }

    public final State<?> offsetState;
    public final Resolver resolver;

    public SizeDependentValue(State<?> offsetState, Resolver resolver) {
        this.offsetState = offsetState;
        this.resolver = resolver;
    }
}

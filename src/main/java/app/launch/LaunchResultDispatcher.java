package app.launch;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Result of an app launched only to share (kind 1): nothing waits for it, so it is dropped.
 */
public final class LaunchResultDispatcher implements Function2 {
    public final int kind;

    public LaunchResultDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object resultOk, Object data) {
        return Unit.INSTANCE;
    }
}

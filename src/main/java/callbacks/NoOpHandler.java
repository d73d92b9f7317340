package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * {@link Function1} that ignores its argument, for a change callback whose result is not
 * reported (kind 0, the only one in use).
 */
public final class NoOpHandler implements Function1 {
    public final int kind;

    public NoOpHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}

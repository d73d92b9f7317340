package adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * {@link Function1} that tells the wrapped change callback TRUE whatever change it is given
 * (kind 1: the A-GPS test's resume, the only one in use).
 */
public final class ChangeAdapter implements Function1 {
    public final Function1 onChange;
    public final int kind;

    public ChangeAdapter(Function1 onChange, int kind) {
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object changed) {
        this.onChange.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A list item's click handler that runs a no-argument callback whatever item was clicked; kind 1
 * is the CEC permission list's, which asks for the permissions through that callback.
 */
public final class ItemCallback implements Function1 {
    public final int kind;
    public final Function0 callback;

    public ItemCallback(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object item) {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}

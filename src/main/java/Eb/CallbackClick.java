package Eb;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click that runs the captured callback; kind tells the call site (27 the reset button, 28 the
 * device report link of the GarvoTo QR screen).
 */
public final class CallbackClick implements Function0<Unit> {
    public final Function0 callback;
    public final int kind;

    public CallbackClick(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}

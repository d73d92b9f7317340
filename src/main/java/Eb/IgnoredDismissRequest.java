package Eb;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dismiss request that does nothing, so the GarvoTo dialogs stay until a button closes them;
 * kind tells the call site (22).
 */
public final class IgnoredDismissRequest implements Function0<Unit> {
    public final int kind;

    public IgnoredDismissRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

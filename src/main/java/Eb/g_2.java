package Eb;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dismiss request that does nothing, so the GarvoTo dialogs stay until a button closes them;
 * kind tells the call site (22).
 */
public final class g_2 implements Function0<Unit> {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

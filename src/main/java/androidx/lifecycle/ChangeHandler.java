package androidx.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The multi-camera test's step after a resume (kind 10) or a stop (kind 9) has gone through:
 * nothing is left to do for either. An app class, not part of the lifecycle library.
 */
public final class ChangeHandler implements Function0 {
    public final int kind;

    public ChangeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

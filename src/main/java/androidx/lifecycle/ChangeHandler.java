package androidx.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The step after a resume or a stop has gone through, for the multi-camera test (kinds 10 and 9)
 * and the video test (kinds 19 and 18): nothing is left to do for any of them. An app class, not
 * part of the lifecycle library.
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

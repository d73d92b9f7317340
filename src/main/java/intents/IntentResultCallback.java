package intents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The result callback of a settings screen that the PrinoLia test opens (kind 1): the test reads
 * the setting again when it resumes, so the returned result itself is not used.
 */
public final class IntentResultCallback extends Lambda implements Function2 {
    public final int kind;

    public IntentResultCallback(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object resultOk, Object data) {
        return Unit.INSTANCE;
    }
}

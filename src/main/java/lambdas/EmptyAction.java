package lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The click of a dialog's background (kind 22): taking the click is all it does, so a tap there
 * does not reach the screen underneath.
 */
public final class EmptyAction extends Lambda implements Function0 {
    public final int kind;

    public EmptyAction(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

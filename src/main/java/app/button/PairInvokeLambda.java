/*
 * Runs two callbacks in order, first then second, and returns Unit; mode 0 skips a null first
 * callback, while every other mode invokes both without checks.
 */
package app.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairInvokeLambda implements Function0 {
    
    public final Function0 first;
    
    public final Function0 second;

    public final int mode;

    public PairInvokeLambda(Function0 first, Function0 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {

                Function0 optionalFirst = this.first;
                if (optionalFirst != null) {
                    optionalFirst.invoke();
                }

                // second is invoked without a null check in both branches, so it must never be
                // null.
                this.second.invoke();
                break;
            }

            // Here first must be non-null, or invoke throws NullPointerException before second
            // runs.
            default: {
                this.first.invoke();
                this.second.invoke();

            }
        }
        return Unit.INSTANCE;
    }
}

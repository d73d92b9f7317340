/*
 * Wraps a one-argument Kotlin function so it can be registered as a LiveData observer, and passes
 * each changed value straight to that function. Equality and hashing come from the wrapped
 * function, so two wrappers around the same function are equal whatever their kind. Every kind
 * takes the same path in every method, so kind only tells otherwise identical instances apart.
 */
package app.pdd.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Adapts a Kotlin function to a LiveData {@link Observer}.
 */
public final class ObserverDelegate
implements Observer,
FunctionAdapter {
    /**
     * Receives every value the observed LiveData dispatches, and also decides this wrapper's
     * equality and hash.
     */
    public final Function1 function;
    public final int kind;

    public ObserverDelegate(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final boolean equals(Object object) {
        switch (this.kind) {
            case 0: {
                // Equal only to another object that is both an Observer and a FunctionAdapter with
                // an equal delegate. A plain Observer lambda never matches, even when it does the
                // same work.
                if (object instanceof Observer && object instanceof FunctionAdapter) {
                    return this.function.equals(((FunctionAdapter) object).getFunctionDelegate());
                }
                return false;
            }
            case 1: {
                if (object instanceof Observer && object instanceof FunctionAdapter) {
                    return this.function.equals(((FunctionAdapter) object).getFunctionDelegate());
                }
                return false;
            }
            case 2: {
                if (object instanceof Observer && object instanceof FunctionAdapter) {
                    return this.function.equals(((FunctionAdapter) object).getFunctionDelegate());
                }
                return false;
            }
        }
        if (object instanceof Observer && object instanceof FunctionAdapter) {
            return this.function.equals(((FunctionAdapter) object).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        // Returned unchanged for each kind, which is what another wrapper's equals compares
        // against.
        switch (this.kind) {
            case 0: {
                return this.function;
            }
            case 1: {
                return this.function;
            }
            case 2: {
                return this.function;
            }
        }
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Uses the function's hash so that equal wrappers hash alike, which keeps equals and
        // hashCode consistent.
        switch (this.kind) {
            case 0: {
                return this.function.hashCode();
            }
            case 1: {
                return this.function.hashCode();
            }
            case 2: {
                return this.function.hashCode();
            }
        }
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object object) {
        // The function's return value is ignored, and a null value is passed on as it is.
        switch (this.kind) {
            case 0: {
                this.function.invoke(object);
                return;
            }
            case 1: {
                this.function.invoke(object);
                return;
            }
            case 2: {
                this.function.invoke(object);
                return;
            }
        }
        this.function.invoke(object);
    }
}

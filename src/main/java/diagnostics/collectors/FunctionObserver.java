/*
 * Adapts a stored one-argument function to the lifecycle Observer interface and to
 * FunctionAdapter, so wrappers around the same function compare and hash as equal. Each method
 * casts the target to the type tied to its variant: DispatchFunction for 0 and 1,
 * DispatchFunction1 for 2, LoadingObserver for 3 and ViewModelInvoker for any other value. A
 * target of another type therefore throws ClassCastException on first use. For variants 0 to 3,
 * onChanged passes each observed value straight to the target.
 */
package diagnostics.collectors;

import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.Observer;

import app.camera.flow.ViewModelInvoker;
import app.fcheck.DispatchFunction;
import callbacks.DispatchFunction1;

import in.dortavel.diagno.rest.Resource;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import n0.LoadingObserver;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 target;
    public final int variant;

    /**
     * Takes function first, then variant. The function is stored without a null check, so a null
     * target makes equals, hashCode, and onChanged for variants 0 to 3 throw.
     */
    public FunctionObserver(Function1 function, int variant) {
        this.variant = variant;
        this.target = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Returned for any object that is not both an Observer and a FunctionAdapter, such as a
        // plain Function1 around the same target.
        boolean result = false;
        switch (this.variant) {
            case 0:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return result;
                }
                // Equality rests on the targets alone: two wrappers with different variants but
                // the same target are equal, because the variant is not compared.
                return ((DispatchFunction) this.target).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return result;
                }
                return ((DispatchFunction) this.target).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return result;
                }
                return ((DispatchFunction1) this.target).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return result;
                }
                return ((LoadingObserver) this.target).equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return result;
                }
                return ((ViewModelInvoker) this.target).equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.variant) {
            case 0:
                return (DispatchFunction) this.target;
            case 1:
                return (DispatchFunction) this.target;
            case 2:
                return (DispatchFunction1) this.target;
            case 3:
                return (LoadingObserver) this.target;
            default:
                return (ViewModelInvoker) this.target;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the target alone, matching equals, so equal wrappers share a hash code.
        switch (this.variant) {
            case 0:
                return ((DispatchFunction) this.target).hashCode();
            case 1:
                return ((DispatchFunction) this.target).hashCode();
            case 2:
                return ((DispatchFunction1) this.target).hashCode();
            case 3:
                return ((LoadingObserver) this.target).hashCode();
            default:
                return ((ViewModelInvoker) this.target).hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.variant;
        switch (kind) {
            case 0:
                ((DispatchFunction) this.target).invoke(obj);
                return;
            case 1:
                ((DispatchFunction) this.target).invoke(obj);
                return;
            case 2:
                ((DispatchFunction1) this.target).invoke(obj);
                return;
            case 3:
                ((LoadingObserver) this.target).invoke(obj);
                return;
            default:
                Resource resource = (Resource) obj;
                return;
        }
    }
}

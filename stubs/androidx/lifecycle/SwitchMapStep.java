// Stand-in for lifecycle-livedata's switchMap step (Transformations' minified lambda): each new
// source value picks the LiveData to follow; the previous one is dropped and the result mirrors
// the new one.
package androidx.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class SwitchMapStep {
    private SwitchMapStep() {
    }

    public static Object e(Function1 transform, Ref.ObjectRef current, MediatorLiveData result, Object value) {
        LiveData next = (LiveData) transform.invoke(value);
        if (current.element != next) {
            if (current.element != null) {
                result.removeSource((LiveData) current.element);
            }
            current.element = next;
            if (next != null) {
                result.addSource(next, result::setValue);
            }
        }
        return Unit.INSTANCE;
    }
}

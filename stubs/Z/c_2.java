// Stand-in for Jetpack Compose (animation.core.Animatable) under its minified name: a value that
// animates; with no frames here, snapTo (e) sets it at once and d reads it.
package Z;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class c_2 {
    private Object value;

    public c_2() {
    }

    public c_2(Object initialValue) {
        this.value = initialValue;
    }

    /** value */
    public Object d() {
        return value;
    }

    /** snapTo */
    public Object e(Object target, Continuation continuation) {
        this.value = target;
        return Unit.INSTANCE;
    }
}

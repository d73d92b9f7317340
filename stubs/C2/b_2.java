// Stand-in for Jetpack Compose (foundation): a lambda class under its minified name with two bodies chosen by
// kind. Kind 8 reads the node's pinnable container into the given Ref; the stand-in composition provides none,
// so it stays null and nothing is pinned. Kind 21 gives the bounds to bring into view: boundsProvider's rectangle
// (the stand-in lays nothing out, so there is no size to fall back on).
package C2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class b_2 implements Function0<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public b_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        if (kind == 8) {
            ((Ref.ObjectRef) first).element = null;
            return kotlin.Unit.INSTANCE;
        }
        return first == null ? null : ((Function0<?>) first).invoke();
    }
}

// Stand-in for Jetpack Compose (foundation.text.selection): the animation of a magnifier's offset
// under its minified name. With no frames here, the offset is set at once.
package r0;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class A_2 implements Function2<Object, Object, Object> {
    private final Z.c_2 animatable;
    private final long target;

    public A_2(Z.c_2 animatable, long target, Continuation continuation) {
        this.animatable = animatable;
        this.target = target;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return animatable.e(new N0.b_2(target), (Continuation) continuation);
    }
}

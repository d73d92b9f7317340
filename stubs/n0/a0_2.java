// Stand-in for Jetpack Compose (foundation.text): KeyboardActions under its minified name; a is onDone, run
// when the keyboard's done action is pressed. The int is the mask of the actions left at their defaults.
package n0;

import kotlin.jvm.functions.Function1;

public final class a0_2 {
    public final Function1 a;

    public a0_2(Function1 onDone, int defaults) {
        this.a = onDone;
    }
}

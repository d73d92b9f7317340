// Stand-in for Jetpack Compose (ui.input.pointer): Modifier.pointerInput(key, handler) under its minified
// name. There is no touch dispatch from a window here, so the modifier is the one given.
package Z0;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class A_2 {
    private A_2() {
    }

    public static androidx.compose.ui.Modifier b(Object modifier, Object key, PointerInputEventHandler handler) {
        return H0.o_2.pass(modifier);
    }
}

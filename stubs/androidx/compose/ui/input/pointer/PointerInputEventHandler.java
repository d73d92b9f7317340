// Stand-in for Jetpack Compose (ui.input.pointer.PointerInputEventHandler): the suspending
// handler of a pointer-input modifier, run with the scope it reads pointer events from.
package androidx.compose.ui.input.pointer;

import kotlin.coroutines.Continuation;

import pointerinput.PointerInputScope;

public interface PointerInputEventHandler {
    Object invoke(PointerInputScope scope, Continuation continuation);
}

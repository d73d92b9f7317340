// Stand-in for Jetpack Compose (ui.input.pointer): InternalPointerEvent, the changes of one event by pointer id with the
// platform event they came from, under the name the code uses. A plain value.
package viewstate;

import androidx.collection.LongSparseArray;

import app.capture2.CallbackHolder;

public final class ViewState {
    public final LongSparseArray changes;
    public final CallbackHolder pointerInputEvent;

    public ViewState(LongSparseArray changes, CallbackHolder pointerInputEvent) {
        this.changes = changes;
        this.pointerInputEvent = pointerInputEvent;
    }
}

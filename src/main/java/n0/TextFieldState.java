/*
 * Mutable state of one text field: the current layout and text style, an edit processor seeded
 * with empty text, and single-value holders for focus, size, handle, selection mode, cursor and
 * handle visibility, dragging, selecting, enablement, magnifier and long press. The holders are
 * created through u_2.x and read with getValue. inputSession, layout, textStyle, delegate,
 * firstLayout, onValueChange and lastPosition are plain mutable fields. The accessors cast holder
 * values back to their types, and getValidLayout filters out a layout whose i() is false.
 */
package n0;

import kotlin.jvm.functions.Function1;

public final class TextFieldState {
    public v1.z inputSession;
    public d1.t_2 layout;
    public q1.g_2 textStyle;
    public TextDelegate delegate;
    public final androidx.compose.runtime.s0_2 fieldState;
    public final g1.K0_2 density;
    public final d4.c_2 editProcessor;
    public final androidx.compose.runtime.Z_2 focusedFlag;
    public final androidx.compose.runtime.Z_2 sizeState;
    public final androidx.compose.runtime.Z_2 handleState;
    public final androidx.compose.runtime.Z_2 modeState;
    public final androidx.compose.runtime.Z_2 showCursorState;
    public final androidx.compose.runtime.Z_2 showHandlesState;
    public final androidx.compose.runtime.Z_2 isDraggingState;
    public final androidx.compose.runtime.Z_2 isSelectingState;
    public boolean firstLayout;
    public final androidx.compose.runtime.Z_2 enabledState;
    public final TextDraft draftState;
    public final androidx.compose.runtime.Z_2 showMagnifier;
    public final androidx.compose.runtime.Z_2 isLongPress;
    public Function1 onValueChange;
    public final HandleDragCallback onCursorHandleDrag;
    public final HandleDragCallback onStartHandleDrag;
    public final O0.f_2 clipboard;
    public long lastPosition;
    public final androidx.compose.runtime.Z_2 selectionRange;
    public final androidx.compose.runtime.Z_2 compositionRange;

    public TextFieldState(TextDelegate textDelegate, androidx.compose.runtime.s0_2 snapshotState, g1.K0_2 density) {
        this.delegate = textDelegate;
        this.fieldState = snapshotState;
        this.density = density;
        // The processor's value and its v1.h_2 both start from the same empty text and the empty
        // range q1.Q_2.b, so they agree before any edit.
        d4.c_2 editProcessor = new d4.c_2(25);
        q1.g_2 emptyText = q1.i_2.a;
        long emptyRange = q1.Q_2.b;
        v1.v_2 initialValue = new v1.v_2(emptyText, emptyRange, null);
        editProcessor.y = initialValue;
        editProcessor.z = new v1.h_2(emptyText, initialValue.b);
        this.editProcessor = editProcessor;
        Boolean bool = Boolean.FALSE;
        this.focusedFlag = androidx.compose.runtime.u_2.x(bool);
        this.sizeState = androidx.compose.runtime.u_2.x(new H1.f_2(0));
        this.handleState = androidx.compose.runtime.u_2.x(null);
        this.modeState = androidx.compose.runtime.u_2.x(SelectionMode.None);
        this.showCursorState = androidx.compose.runtime.u_2.x(bool);
        this.showHandlesState = androidx.compose.runtime.u_2.x(bool);
        this.isDraggingState = androidx.compose.runtime.u_2.x(bool);
        this.isSelectingState = androidx.compose.runtime.u_2.x(bool);
        // firstLayout starts true and is a plain boolean, not a holder.
        this.firstLayout = true;
        this.enabledState = androidx.compose.runtime.u_2.x(Boolean.TRUE);
        this.draftState = new TextDraft(density);
        this.showMagnifier = androidx.compose.runtime.u_2.x(bool);
        this.isLongPress = androidx.compose.runtime.u_2.x(bool);
        // onValueChange starts as TextFieldDefaults.NO_OP and can be replaced, since the field is
        // not final.
        this.onValueChange = TextFieldDefaults.NO_OP;
        // Both drag callbacks keep a reference to this object and differ only in the int they are
        // given, 3 or 2.
        this.onCursorHandleDrag = new HandleDragCallback(this, 3);
        this.onStartHandleDrag = new HandleDragCallback(this, 2);
        this.clipboard = O0.G_2.g();
        this.lastPosition = O0.p_2.i;
        // The selection and composition ranges start as the same empty range used for the edit
        // processor's value.
        this.selectionRange = androidx.compose.runtime.u_2.x(new q1.Q_2(emptyRange));
        this.compositionRange = androidx.compose.runtime.u_2.x(new q1.Q_2(emptyRange));
    }

    public final SelectionMode getMode() {
        return (SelectionMode) this.modeState.getValue();
    }

    public final boolean isFocused() {
        return ((Boolean) this.focusedFlag.getValue()).booleanValue();
    }

    public final d1.t_2 getValidLayout() {
        d1.t_2 textLayout = this.layout;
        // Returns null both when no layout is stored and when i() on it is false, so callers need
        // only one null check.
        if (textLayout == null || !textLayout.i()) {
            return null;
        }
        return textLayout;
    }

    public final TextLayoutResultHandle getCurrentHandle() {
        // May return null, since handleState starts as null.
        return (TextLayoutResultHandle) this.handleState.getValue();
    }
}

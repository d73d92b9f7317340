/*
 * Zero-argument callback that sets the stored boolean Compose state to false and returns Unit.
 */
package app.lifecycle;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetStateAction implements Function0<Unit> {

    public final int kind;
    public final MutableState<Boolean> state;

    public ResetStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Every kind, including values outside 0 to 5 that reach the default branch, makes the
        // same assignment, so kind has no effect on the result, and repeated calls leave the state
        // false.
        switch (this.kind) {
            case 0:
                this.state.setValue(false);
                break;
            case 1:
                this.state.setValue(false);
                break;
            case 2:
                this.state.setValue(false);
                break;
            case 3:
                this.state.setValue(false);
                break;
            case 4:
                this.state.setValue(false);
                break;
            case 5:
                this.state.setValue(false);
                break;
            default:
                this.state.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}

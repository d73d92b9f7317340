package dialogactions;

import androidx.compose.runtime.Z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dismiss of a dialog whose visibility a state holds (kind 6: the camera permission dialog of the
 * scanning screen): hides it.
 */
public final class DismissAction implements Function0 {
    public final Z_2 dialogState;
    public final int kind;

    public DismissAction(Z_2 dialogState, int kind) {
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.dialogState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

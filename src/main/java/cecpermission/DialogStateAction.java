package cecpermission;

import androidx.compose.runtime.Z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dismiss or confirm button of one of the permission screen's dialogs: either closes the dialog by
 * setting its show flag to false. kind only tells the dialogs and buttons apart.
 */
public final class DialogStateAction implements Function0 {
    public final Z_2 dialogState;
    public final int kind;

    public DialogStateAction(Z_2 dialogState, int kind) {
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.dialogState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

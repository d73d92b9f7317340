package dialogs;

import kotlin.jvm.functions.Function0;

/**
 * A button action of the box QR alert (AlertDialogAction): kind 9 is the confirm button, 10 the
 * cancel one; each runs the callback it was given.
 */
public final class AlertClickHandler implements Function0 {
    public final int kind;
    public final Function0 action;

    public AlertClickHandler(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        return this.action.invoke();
    }
}

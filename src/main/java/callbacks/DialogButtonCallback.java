package callbacks;

import kotlin.jvm.functions.Function0;

/**
 * A dialog button's action: runs the wrapped callback when the button is pressed. The id tells the
 * buttons of the different dialogs apart (odd for positive, even for negative buttons).
 */
public final class DialogButtonCallback implements Function0 {
    public final Function0 action;

    public final int id;

    public DialogButtonCallback(Function0 action, int id) {
        this.action = action;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        return this.action.invoke();
    }
}

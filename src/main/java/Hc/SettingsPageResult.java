package Hc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result of the app's settings page opened from the permission dialog (kind 13): the dialog
 * is closed. Whether the permissions were allowed there is not known from the result, so the
 * dialog reports them as not granted and its caller checks again.
 */
public final class SettingsPageResult implements Function1 {
    public final Function1 onDismiss;
    public final int kind;

    public SettingsPageResult(Function1 onDismiss, int kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object activityResult) {
        this.onDismiss.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

/*
 * Abstract pair of dialog callbacks; subclasses define what happens on cancel and on confirm.
 */
package app.ui.helpers;

public abstract class DialogActions {
    public abstract void onCancel();

    public abstract void onConfirm();
}

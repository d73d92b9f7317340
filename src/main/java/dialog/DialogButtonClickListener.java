package dialog;

/** A dialog button listener waiting in an action's queue (ActionData.enqueue). */
public interface DialogButtonClickListener {
}

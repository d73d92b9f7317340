package viewmodels;

/**
 * What a ConfirmDialogFragment's listener holds: either button of the dialog ends by calling
 * confirm on it.
 */
public interface ViewModelHolder {
    void confirm();
}

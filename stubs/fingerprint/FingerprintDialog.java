package fingerprint;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for AndroidX Biometric's fingerprint dialog (its view model's setters are
 * package-private): the dialog state and help message its reset runnable
 * (app.diagno.actions.TaskRunner kind 26) sets.
 */
public class FingerprintDialog extends DialogFragment {
    public final DialogModel viewModel = new DialogModel();

    /** The dialog's state (1 is showing the fingerprint prompt) and its help message. */
    public static class DialogModel {
        public int state;
        public CharSequence helpMessage;

        public void setFingerprintDialogState(int state) {
            this.state = state;
        }

        public void setFingerprintDialogHelpMessage(CharSequence message) {
            this.helpMessage = message;
        }
    }
}

package biometric;

/**
 * Stand-in for androidx.biometric's BiometricFragment as R8 left it for dispatch.DispatchRunnable:
 * its view model holds the client's callback, which a success is handed to.
 */
public final class AuthNotifier {
    public final ViewModel viewModel;

    public AuthNotifier(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** The client's authentication callback. */
    public interface ClientCallback {
        void onSucceeded(AuthResult result);
    }

    /** The prompt's view model: the callback the client registered. */
    public static final class ViewModel {
        private final ClientCallback clientCallback;

        public ViewModel(ClientCallback clientCallback) {
            this.clientCallback = clientCallback;
        }

        public ClientCallback getClientCallback() {
            return clientCallback;
        }
    }
}

package app.ui.compose;

/**
 * Two-action callback interface.
 */
public interface ResultCallbacks {

    /**
     * Both actions take no arguments, so any result data must be held by the implementation.
     */
    void onAccept();

    void onReject();
}

package app.provider;

/** Stand-in for CameraX's ProcessCameraProvider state: the lock its initialisation runs under. */
public final class ProviderState {
    public final Object lock = new Object();
}

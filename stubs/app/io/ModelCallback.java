package app.io;

/**
 * Stand-in for the crash-reporting service's rollout assignment encoder under the name the code
 * gives it (RolloutParser registers INSTANCE for its types).
 */
public final class ModelCallback {
    public static final ModelCallback INSTANCE = new ModelCallback();

    private ModelCallback() {
    }
}

package startup;

/** Stand-in for Crashlytics' startup continuation state under the name the code uses: the controller it hands on to. */
public final class ConstraintAnchor {
    public final Object controller;

    public ConstraintAnchor(Object controller) {
        this.controller = controller;
    }
}

package app.diagno.events;

/**
 * Where the test's fragment stands. NONE waits, CREATED and RESUMED are still running, DESTROYED posts the
 * results; the view model acts on the ordinal, so the order matters.
 */
public enum FragmentState {
    NONE,
    CREATED,
    RESUMED,
    DESTROYED
}

package state;

/**
 * Where a test's fragment stands. A view model waits on its custom UI while NONE and posts its
 * collected results once the fragment is DESTROYED.
 */
public enum FragmentState {
    NONE,
    CREATED,
    RESUMED,
    DESTROYED
}

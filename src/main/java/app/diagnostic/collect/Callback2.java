package app.diagnostic.collect;

/**
 * A callback with no argument, run when a dialog's job is done.
 */
public interface Callback2 {
    void invoke();
}

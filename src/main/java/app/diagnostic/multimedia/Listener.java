package app.diagnostic.multimedia;

/**
 * Marks the objects that listen to the multimedia tests; each listens through its other callbacks.
 */
public interface Listener {
}

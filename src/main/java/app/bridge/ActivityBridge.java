package app.bridge;

/**
 * The activity a web view page reports back to.
 */
public interface ActivityBridge {
}

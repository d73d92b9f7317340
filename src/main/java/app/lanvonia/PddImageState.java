package app.lanvonia;

/**
 * Validation state of the captured images, as the capture screen shows it.
 */
public enum PddImageState {
    PENDING,
    SUCCESS,
    FAILED
}

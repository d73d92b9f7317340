package app.cec.callbacks;

/**
 * Where the IMEI dialog's workflow stands.
 */
public enum CecImeiState {
    INITIAL_STATE,
    PROCESSING_STATE,
    FINAL_STATE
}

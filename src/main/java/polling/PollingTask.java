package polling;

/**
 * Work that SystemEventReceiver (kind 11) re-runs on every broadcast it receives, whatever the
 * action.
 */
public interface PollingTask {
    void poll();
}

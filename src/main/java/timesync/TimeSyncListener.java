package timesync;

/** Receives the server's time, in milliseconds. */
public interface TimeSyncListener {
    void onServerTime(long serverTime);
}

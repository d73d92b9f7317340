package otp;

/** Receives the difference between the server's clock and the device's, in milliseconds. */
public interface TimeSyncListener {
    void onTimeSuccess(long timeDifference);
}

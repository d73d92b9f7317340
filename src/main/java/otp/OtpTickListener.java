package otp;

/** What an OTP screen hears from its generator. */
public interface OtpTickListener {
    void onOtpGenerated(int otp);

    /** Seconds left before the OTP changes. */
    void onTick(long remainingTime);

    default void onError(String errorMessage) {
    }

    void connectedToInternet();

    void disconnectedToInternet();

    /** Asks for the server's time so the OTP follows the server's clock. */
    default void onTimeSyncRequest(TimeSyncListener timeUpdateListener) {
    }
}

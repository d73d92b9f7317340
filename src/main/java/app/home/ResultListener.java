package app.home;

/** Hears a successful check's answer (PasscodeResultHandler hands it the verified passcode response). */
public interface ResultListener {
    void onResultAvailable(Object result);
}

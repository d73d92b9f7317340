package profile;

/**
 * Hears the profile installer: its start, a compressed-profile note and each result code with its
 * data (a Throwable for the failure codes 6 to 8).
 */
public interface ProfileInstallReporter {
    void onInitialized();

    void logCompressed();

    void reportResult(int code, Object data);
}

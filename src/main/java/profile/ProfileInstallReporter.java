package profile;

/**
 * Hears the install of the app's baseline profile: that the profile shipped compressed, and each
 * result code of the install (1 installed, 2 already installed, 6 to 8 failures that carry the
 * Throwable, 10 and 11 skip-file outcomes) with its data.
 */
public interface ProfileInstallReporter {
    void logCompressed();

    void reportResult(int result, Object data);
}

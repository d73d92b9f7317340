package companions;

/**
 * The companion of the localization BaseAuthService. Its constants are plain static fields of
 * the service, so the companion holds nothing.
 */
public final class AuthCompanion {
}

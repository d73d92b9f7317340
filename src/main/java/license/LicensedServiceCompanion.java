package license;

/**
 * The companion object of LicensedService; its constants live on LicensedService itself.
 */
public final class LicensedServiceCompanion {
}

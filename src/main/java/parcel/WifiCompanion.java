package parcel;

/**
 * WifiViewModel's companion object; nothing reads a member of it.
 */
public final class WifiCompanion {
}

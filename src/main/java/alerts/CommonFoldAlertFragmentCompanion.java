package alerts;

/**
 * CommonFoldAlertFragment's companion object: the callers use none of its members.
 */
public final class CommonFoldAlertFragmentCompanion {
}

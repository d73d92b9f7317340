package companions;

/**
 * Companion object of in.dortavel.cdp.ui.utils.AppState (its lookups are static on the enum).
 */
public final class AppStateCompanion {
}

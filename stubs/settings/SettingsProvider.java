package settings;

/** Stand-in for Crashlytics' SettingsProvider: where crash handling reads its settings from (read by no caller here). */
public interface SettingsProvider {
}

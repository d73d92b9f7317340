// Stand-in for Firebase Crashlytics' default settings: valid for an hour from now, with at most
// eight events kept per session.
package defaults;

import app.util.AppHelper;
import settings.Settings;

public final class DefaultSettingsFactory {
    private DefaultSettingsFactory() {
    }

    public static Settings create(AppHelper clock) {
        return new Settings(System.currentTimeMillis() + 3600 * 1000L, new Settings.SessionLimits(8));
    }
}

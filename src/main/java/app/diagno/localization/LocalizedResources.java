package app.diagno.localization;

import android.content.Context;
import android.content.res.Resources;
import in.dortavel.localization.core.LocalizationUtility;

/**
 * Localized resources for the diagnostics dialogs.
 */
public final class LocalizedResources {
    private LocalizedResources() {
    }

    /** Resources in the chosen app language, for the context's own resources. */
    public static Resources getLocalizedResources(Context context, LocalizationUtility utility, Context resourcesContext) {
        Resources resources = resourcesContext.getResources();
        if (resources == null) {
            throw new NullPointerException("getResources(...)");
        }
        return utility.getLocalizedResources(context, resources);
    }
}

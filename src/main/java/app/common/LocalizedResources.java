package app.common;

import android.content.Context;
import android.content.res.Resources;
import in.dortavel.localization.core.LocalizationUtility;

/**
 * Localized resources for result dialogs.
 */
public final class LocalizedResources {
    private LocalizedResources() {
    }

    /** Resources in the chosen app language, for the context's own resources. */
    public static Resources localized(Context context, LocalizationUtility utility, Context resourcesContext) {
        Resources resources = resourcesContext.getResources();
        if (resources == null) {
            throw new NullPointerException("getResources(...)");
        }
        return utility.getLocalizedResources(context, resources);
    }
}

/*
 * Static helper only; the private constructor keeps it from being instantiated.
 */
package app.localization;

import android.content.Context;
import android.content.res.Resources;
import in.dortavel.localization.core.LocalizationUtility;

/**
 * A context that reads its strings in the chosen app language.
 */
public final class LocalizedContext {
    private LocalizedContext() {
    }

    public static Context localizedContext(Context context, LocalizationUtility utility, Context resourcesContext) {
        Resources resources = utility.getLocalizedResources(context, resourcesContext.getResources());
        // createConfigurationContext returns a new context and leaves the passed one as it was, so
        // only the returned context reads localized strings.
        return context.createConfigurationContext(resources.getConfiguration());
    }
}

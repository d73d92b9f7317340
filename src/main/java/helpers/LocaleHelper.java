/*
 * The given LocalizationUtility rewrites the resources of resourcesContext for the language chosen
 * for context, and the result is checked for null before any caller gets it.
 */
package helpers;

import android.content.Context;
import android.content.res.Resources;

import in.dortavel.localization.core.LocalizationUtility;

import kotlin.jvm.internal.Intrinsics;

/**
 * The resources of a context in the user's chosen language.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static Resources localize(Context context, LocalizationUtility utility, Context resourcesContext) {
        Resources resources = utility.getLocalizedResources(context, resourcesContext.getResources());
        // If the utility returns null, this check fails at once with the given message, so every
        // caller of localize gets non-null resources.
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        return resources;
    }
}

/*
 * Both static methods forward their three arguments unchanged to LocaleHelper.localize and return
 * its resources, so the same arguments give the same result through either name; the private
 * constructor means the class is never instantiated.
 */
package helpers;

import android.content.Context;
import android.content.res.Resources;

import in.dortavel.localization.core.LocalizationUtility;

/**
 * The localized resources the IxneLix dialogs read their texts from.
 */
public final class ActionHandler {
    private ActionHandler() {
    }

    public static Resources localizedContext(Context context, LocalizationUtility utility, Context resourcesContext) {
        return LocaleHelper.localize(context, utility, resourcesContext);
    }

    public static Resources localizedResources(Context context, LocalizationUtility utility, Context resourcesContext) {
        return LocaleHelper.localize(context, utility, resourcesContext);
    }
}

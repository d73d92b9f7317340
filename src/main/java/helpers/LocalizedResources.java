package helpers;

import android.content.Context;
import android.content.res.Resources;

import in.dortavel.localization.core.LocalizationUtility;

/**
 * The localized resources that the consent dialogs read their texts from.
 */
public final class LocalizedResources {
    private LocalizedResources() {
    }

    public static Resources localizedContext(Context context, LocalizationUtility utility, Context resourcesContext) {
        return LocaleHelper.localize(context, utility, resourcesContext);
    }
}

package localized;

import android.content.Context;
import android.content.res.Resources;

import helpers.LocaleHelper;

import in.dortavel.localization.core.LocalizationUtility;

/**
 * The resources of a context in the user's chosen language, for the dialogs that read their texts
 * from them.
 */
public final class LocalizedContexts {
    private LocalizedContexts() {
    }

    public static Resources wrap(Context context, LocalizationUtility utility, Context resourcesContext) {
        return LocaleHelper.localize(context, utility, resourcesContext);
    }
}

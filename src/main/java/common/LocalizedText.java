package common;

import android.content.Context;

import in.dortavel.localization.core.LocalizationUtility;

import kotlin.jvm.internal.Intrinsics;

import localized.LocalizedContexts;

/**
 * One string of a context's resources in the user's chosen language; label names the call in the
 * null-check message.
 */
public final class LocalizedText {
    private LocalizedText() {
    }

    public static String resolve(int resId, Context context, Context resourcesContext, LocalizationUtility utility, String label) {
        String text = LocalizedContexts.wrap(context, utility, resourcesContext).getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, label);
        return text;
    }
}

package fragmentutils;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.dortavel.localization.core.LocalizationUtility;

/**
 * Fragment transaction and localized string steps shared by the QR, popup and alert callers; the
 * work is in fragments.FragmentUtilsKt.
 */
public final class FragmentUtilsKt {
    private FragmentUtilsKt() {
    }

    public static FragmentTransaction beginTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        return fragments.FragmentUtilsKt.newTransaction(fragmentManager, owner);
    }

    public static String getLocalizedString(int resId, Context context, Context resourcesContext, LocalizationUtility utility, String message) {
        return fragments.FragmentUtilsKt.getString(resId, context, resourcesContext, utility, message);
    }
}

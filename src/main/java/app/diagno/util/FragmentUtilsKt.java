package app.diagno.util;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment manager helpers of the diagnostics screens.
 */
public final class FragmentUtilsKt {
    private FragmentUtilsKt() {
    }

    /** Starts a transaction on the manager; the second argument is the same manager, checked for null. */
    public static FragmentTransaction beginTransaction(FragmentManager fragmentManager, FragmentManager checked) {
        if (checked == null) {
            throw new NullPointerException("getParentFragmentManager(...)");
        }
        return fragmentManager.beginTransaction();
    }
}

/*
 * Holds the string tags under which fragments are registered and looked up in a fragment manager,
 * as IntentResolver and PermissionResolver do. The private constructor leaves INSTANCE as the only
 * object.
 */
package in.dortavel.diagno.ui.base.controller;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class FragTag {
    @NotNull
    public static final FragTag INSTANCE = new FragTag();
    @NotNull
    public static final String DIAGNO_FRAGMENT_TAG = "diagnoFrag";
    @NotNull
    public static final String MANUAL_FRAGMENT_TAG = "manualFrag";
    @NotNull
    public static final String RESULT_FRAGMENT_TAG = "resultFrag";
    @NotNull
    public static final String DIAGNO_TEST_LIST_FRAGMENT = "DIAGNO_TEST_LIST_FRAGMENT";
    @NotNull
    public static final String PERMISSION_FRAGMENT_TAG = "permissionFrag";

    private FragTag() {
    }
}

/*
 * A singleton that holds the Bundle keys for group and screen data, with a null-tolerant reader
 * for each key. The Boolean, parcelable and string readers return null when the bundle itself is
 * null, while isFirstScreen, isResultsScreen and isRetestScreen return false instead, so callers
 * must handle both styles. The readers use literal strings equal to the constants, so renaming a
 * constant without also changing its reader puts writer and reader on different keys.
 */
package in.dortavel.diagno.ui.base.fragments;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.data.models.GroupModel;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.ui.base.models.GroupUIModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class BundleConstants {

    @NotNull
    public static final BundleConstants INSTANCE = new BundleConstants();

    @NotNull
    public static final String GROUP_AUTO_BACK = "group_auto_back";

    @NotNull
    public static final String GROUP_CONTROLS = "group_controls";

    @NotNull
    public static final String GROUP_MODEL = "group_model";

    @NotNull
    public static final String GROUP_MODEL_LIST = "group_model_list";

    @NotNull
    public static final String GROUP_UI_MODEL = "group_ui_model";

    @NotNull
    public static final String GROUP_UI_MODEL_LIST = "group_ui_model_list";

    @NotNull
    public static final String IS_EXPANDED = "is_expanded";

    @NotNull
    public static final String IS_FIRST_SCREEN = "is_first_screen";

    @NotNull
    public static final String IS_RESULTS_SCREEN = "is_results_screen";

    @NotNull
    public static final String IS_RETEST_SCREEN = "is_retest_screen";

    @NotNull
    public static final String TEST_STATE_LIST = "test_state_list";

    @NotNull
    public static final String TITLE = "title";

    private BundleConstants() {
    }

    @Nullable
    public final Boolean getAutoBack(@Nullable Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // A bundle without the key still yields Boolean.FALSE rather than null, because getBoolean
        // defaults to false; only a null bundle gives null.
        return Boolean.valueOf(bundle.getBoolean("group_auto_back"));
    }

    public final DiagnoState @Nullable [] getDiagnoStates(@Nullable Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // The states are stored as string ids. A missing key returns null, while an empty array
        // yields an empty DiagnoState array.
        String[] stringArray = bundle.getStringArray("test_state_list");
        if (stringArray != null) {
            ArrayList arrayList = new ArrayList(stringArray.length);
            for (String str : stringArray) {
                DiagnoState.Companion companion = DiagnoState.Companion;
                // A null element in the array fails here with a NullPointerException instead of
                // reaching getStateFromId. Example: ids {"a", "b"} produce a two-element
                // DiagnoState array in the same order.
                Intrinsics.checkNotNull(str);
                arrayList.add(companion.getStateFromId(str));
            }
            return (DiagnoState[]) arrayList.toArray(new DiagnoState[0]);
        }
        return null;
    }

    @Nullable
    public final Boolean getGroupControls(@Nullable Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return Boolean.valueOf(bundle.getBoolean("group_controls"));
    }

    @Nullable
    public final GroupModel getGroupModel(@Nullable Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // The cast throws ClassCastException if a different Parcelable type was stored under this
        // key; a missing key gives null.
        return (GroupModel) bundle.getParcelable("group_model");
    }

    @Nullable
    public final ArrayList<GroupModel> getGroupModels(@Nullable Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // Returns null when the key is absent; the element type is not checked here, so the list
        // holds whatever the writer stored.
        return bundle.getParcelableArrayList("group_model_list");
    }

    @Nullable
    public final GroupUIModel getGroupUIModel(@Nullable Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return (GroupUIModel) bundle.getParcelable("group_ui_model");
    }

    @Nullable
    public final ArrayList<GroupUIModel> getGroupUIModels(@Nullable Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return bundle.getParcelableArrayList("group_ui_model_list");
    }

    @Nullable
    public final String getTitle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return bundle.getString("title");
    }

    @Nullable
    public final Boolean isExpanded(@Nullable Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return Boolean.valueOf(bundle.getBoolean("is_expanded"));
    }

    /**
     * Unlike the Boolean readers above, a null bundle and a missing key both give false, so this
     * cannot tell "not set" from "set to false".
     */
    public final boolean isFirstScreen(@Nullable Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        return bundle.getBoolean("is_first_screen");
    }

    public final boolean isResultsScreen(@Nullable Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        return bundle.getBoolean("is_results_screen");
    }

    public final boolean isRetestScreen(@Nullable Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        return bundle.getBoolean("is_retest_screen");
    }
}

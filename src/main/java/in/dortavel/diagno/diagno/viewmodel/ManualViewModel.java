/*
 * Holds two lists for a group flow, the group models and their UI models, plus a completion
 * listener and a back-press flag. Group models are looked up by index through getNext, which
 * returns null instead of throwing when the index is out of range. UI models and indexes are found
 * by id with a linear scan. Both setters ignore null, so neither list is ever null, and saveState
 * does nothing.
 */
package in.dortavel.diagno.diagno.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.diagno.camera.ManualViewModelCompanion;

import in.dortavel.diagno.core.data.models.GroupModel;
import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;
import in.dortavel.diagno.ui.base.fragments.GroupCompleteListener;
import in.dortavel.diagno.ui.base.models.GroupUIModel;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ManualViewModel extends BaseGroupViewModel {
    @NotNull
    public static final ManualViewModelCompanion Companion = new ManualViewModelCompanion();
    @Nullable
    private GroupCompleteListener groupCompleteListener;
    /**
     * Only stored here: setBackPressed writes it and isBackPressed reads it, with no other logic
     * attached.
     */
    private boolean isBackPressed;
    @NotNull
    private final SavedStateHandle saveState;
    @NotNull
    private ArrayList<GroupModel> groupModels;
    @NotNull
    private ArrayList<GroupUIModel> groupUIModels;

    public ManualViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        this.saveState = saveState;
        groupModels = new ArrayList<>();
        groupUIModels = new ArrayList<>();
    }

    /**
     * Returns an element only when 0 <= index < size, and a null list counts as size 0. For
     * example, with three models, index 2 returns the last one, while index 3 or -1 returns null.
     */
    private final GroupModel getNext(ArrayList<GroupModel> list, int index) {
        if (index > -1 && index < (list != null ? list.size() : 0) && list != null) {
            return list.get(index);
        }
        return null;
    }

    @Nullable
    public final GroupCompleteListener getGroupCompleteListener$diagno_release() {
        return groupCompleteListener;
    }

    @Nullable
    public final GroupModel getGroupModel(int index) {
        // Pairs with getIndex: getGroupModel(getIndex(id)) yields null for an unknown id, because
        // -1 fails the range check in getNext.
        return getNext(groupModels, index);
    }

    @Nullable
    public final GroupUIModel getGroupUIModel(@Nullable String id) {
        ArrayList<GroupUIModel> models = this.groupUIModels;
        int size = models.size();
        for (int i = 0; i < size; i++) {
            GroupUIModel model = models.get(i);
            if (Objects.equals(model.getId(), id)) {
                return model;
            }
        }
        return null;
    }

    /**
     * Returns the position of the first group model with an equal id, or -1 when none matches,
     * including when the list is empty.
     */
    public final int getIndex(@Nullable String id) {
        ArrayList<GroupModel> models = this.groupModels;
        int size = models.size();
        for (int i = 0; i < size; i++) {
            if (Objects.equals(models.get(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean isBackPressed() {
        return isBackPressed;
    }

    public final void setBackPressed(boolean isBackPressed) {
        this.isBackPressed = isBackPressed;
    }

    public final void setGroupCompleteListener(@Nullable GroupCompleteListener groupCompleteListener) {
        this.groupCompleteListener = groupCompleteListener;
    }

    /**
     * A null argument keeps the current list. Otherwise the given list is stored by reference, so
     * the caller's later changes to it show up here.
     */
    public final void setGroupModels(@Nullable ArrayList<GroupModel> groupModels) {
        if (groupModels != null) {
            this.groupModels = groupModels;
        }
    }

    public final void setGroupUIModels(@Nullable ArrayList<GroupUIModel> groupUIModels) {
        if (groupUIModels != null) {
            this.groupUIModels = groupUIModels;
        }
    }

    // Nothing is persisted here.
    public final void saveState() {}
}

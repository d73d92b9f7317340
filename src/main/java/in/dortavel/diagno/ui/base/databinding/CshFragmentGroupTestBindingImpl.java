/*
 * Binds the group-test layout to a BaseGroupViewModel, a GroupUIModel and the shared CshTheme.
 * Four dirty bits track what changed: 0x1 for the view model's isAllTestCompleted StateFlow, 0x2
 * for the view model itself, 0x4 for the UI model and 0x8 for the theme, which only invalidateAll
 * sets. Setters and the StateFlow callback OR bits into mDirtyFlags under the lock and request a
 * rebind. executeBindings then takes and clears the flags, computes only the values whose masks
 * are dirty, and pushes them to the views through AllBindingAdapters and framework adapters.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;
import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.diagno.ui.base.models.GroupUIModel;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.diagno.ui.base.util.TestItemUtil;

import java.util.ArrayList;

import kotlinx.coroutines.flow.StateFlow;

public class CshFragmentGroupTestBindingImpl extends CshFragmentGroupTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only cshSpace is mapped by id, into slot 6. The other views come from their binding tags
        // in slots 1 to 5, and slot 0 is the root.
        sViewsWithIds.put(in.dortavel.diagno.ui.base.R.id.cshSpace, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public CshFragmentGroupTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CshFragmentGroupTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for the isAllTestCompleted StateFlow observed
        // during executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (Space) bindings[6]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (RecyclerView) bindings[1]
            , (View) bindings[3]
            );
        this.bottomStrip.setTag(null);
        this.groupNextTextView.setTag(null);
        this.groupSkipTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.topLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The theme bit 0x8 is part of every mask used in executeBindings (0x8, 0xa, 0xb,
                // 0xc), so setting it alone recomputes all values.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 9 select groupModel and uiModel. Any other id returns false, so callers learn
        // the variable is not part of this layout.
        if (2 == variableId) {
            setGroupModel((BaseGroupViewModel) variable);
        }
        else if (9 == variableId) {
            setUiModel((GroupUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupModel(@Nullable BaseGroupViewModel GroupModel) {
        this.mGroupModel = GroupModel;
        synchronized(this) {
            // 0x2 falls under masks 0xa and 0xb, so a new view model refreshes the recycler data
            // and button states and re-registers the flow observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable GroupUIModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // 0x4 falls only under mask 0xc, so a new UI model re-derives just the next and skip
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the flow registered by updateStateFlowRegistration in
            // executeBindings.
            return onChangeGroupModelIsAllTestCompleted((StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupModelIsAllTestCompleted(StateFlow GroupModelIsAllTestCompleted, int fieldId) {
        // Setting 0x1 hits mask 0xb but not 0xa. A completion update therefore recomputes the
        // button states without resetting the recycler data.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means changes that arrive later in this pass
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseGroupViewModel groupModel = mGroupModel;
        GroupUIModel uiModel = mUiModel;
        ColorStateList cshThemeBtnTxtSelector = null;
        int colorsBottomCardTopLine = 0;
        int colorsBottomCardBg = 0;
        StateFlow groupModelIsAllTestCompleted = null;
        Boolean groupModelIsAllTestCompletedValue = null;
        boolean notGroupModelIsAllTestCompleted = false;
        ArrayList groupModelGetTestViewModels = null;
        String nextText = null;
        String skipText = null;

        // If getColors returns null, both colors stay 0, and 0 is still applied to the views
        // below.
        if ((dirtyFlags & 0x8L) != 0) {
            CshTheme cshTheme = CshTheme.INSTANCE;
            cshThemeBtnTxtSelector = cshTheme.getBtnTxtSelector();
            ColorPalette colors = cshTheme.getColors();
            if (colors != null) {
                colorsBottomCardTopLine = colors.getBottomCardTopLine();
                colorsBottomCardBg = colors.getBottomCardBg();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Test view models are fetched only when bit 0x2 or 0x8 is set. When only 0x1 changed
            // this stays null, but mask 0xa is then clean, so setRecyclerViewViewData is not
            // called.
            if ((dirtyFlags & 0xaL) != 0 && groupModel != null) {
                groupModelGetTestViewModels = groupModel.getTestViewModels();
            }
            if (groupModel != null) {
                groupModelIsAllTestCompleted = groupModel.isAllTestCompleted();
            }
            // Called with the current flow, null included, so local field 0 always follows
            // whichever view model is set.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, groupModelIsAllTestCompleted);
            if (groupModelIsAllTestCompleted != null) {
                groupModelIsAllTestCompletedValue = (Boolean) groupModelIsAllTestCompleted.getValue();
            }
            // safeUnbox turns null into false. With no view model, next receives null and skip
            // receives true; if the flow holds true, next gets TRUE and skip gets false.
            notGroupModelIsAllTestCompleted = !ViewDataBinding.safeUnbox(groupModelIsAllTestCompletedValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Text depends on uiModel and the root's context and is rebuilt only under bit 0x4 or
            // the theme bit.
            nextText = TestItemUtil.getNextText(getRoot().getContext(), uiModel);
            skipText = TestItemUtil.getSkipText(uiModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            AllBindingAdapters.bottomBackground(this.bottomStrip, colorsBottomCardBg);
            this.groupNextTextView.setTextColor(cshThemeBtnTxtSelector);
            this.groupSkipTextView.setTextColor(cshThemeBtnTxtSelector);
            // The root background comes from a theme drawable built for the current context, and
            // is reapplied only on the theme bit.
            ViewBindingAdapter.setBackground(this.rootLayout, CshTheme.INSTANCE.getCshCardWithoutRadius(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.topLine, Converters.convertColorToDrawable(colorsBottomCardTopLine));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            AllBindingAdapters.bindEventText(this.groupNextTextView, nextText);
            AllBindingAdapters.bindEventText(this.groupSkipTextView, skipText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Next receives the boxed value unchanged, possibly null, while skip receives its
            // primitive negation.
            AllBindingAdapters.bindEventTextUI(this.groupNextTextView, groupModelIsAllTestCompletedValue);
            AllBindingAdapters.bindEventTextUI(this.groupSkipTextView, notGroupModelIsAllTestCompleted);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Skipped when only 0x1 or 0x4 changed, so completion or text updates leave the list
            // as it is.
            AllBindingAdapters.setRecyclerViewViewData(this.recyclerView, groupModelGetTestViewModels);
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with 0x8, which alone
     * satisfies every mask.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupModel.isAllTestCompleted
        flag 1 (0x2L): groupModel
        flag 2 (0x4L): uiModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds the automatic group card. The group view model's failed and passed counts fill two text
 * views, the group UI model supplies the title, icon and card background, and the global palette
 * colors the texts and the divider view. Setters and observer callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears that mask, then reads and writes only
 * the inputs whose bits are set. The lifecycle owner is stored without setting a bit, so on its
 * own it never causes a pass.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;
import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.diagno.ui.base.models.GroupUIModel;
import in.dortavel.diagno.ui.base.models.ThemeConfigModel;
import in.dortavel.diagno.ui.base.models.ThemeModel;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.diagno.ui.base.util.TestItemUtil;

public class CshAutomaticGroupFragmentBindingImpl extends CshAutomaticGroupFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The list container is placed into slot 6 by its view id. It is handed to the parent
        // constructor, but no value is bound to it here.
        sViewsWithIds.put(in.dortavel.diagno.R.id.list_view, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Bits: 0x1 failed count, 0x2 passed count, 0x4 group view model, 0x10 group UI model, 0x20
     * full refresh. No bit is assigned to 0x8, and the lifecycle owner has none. The constructor
     * replaces the all-ones start with 0x20.
     */
    private long mDirtyFlags = -1L;

    public CshAutomaticGroupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CshAutomaticGroupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the failed count and 1 for the passed count.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.failedMsg.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.space.setTag(null);
        this.successMsg.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every mask in executeBindings, so a full refresh rebinds every
                // view.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 sets the lifecycle owner. Any id other than 1, 2 or 3 returns false and changes
        // nothing.
        if (2 == variableId) {
            setGroupModel((in.dortavel.diagno.core.viewmodels.BaseGroupViewModel) variable);
        }
        else if (1 == variableId) {
            setCurrentLifecycleOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (3 == variableId) {
            setGroupUiModel((in.dortavel.diagno.ui.base.models.GroupUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroupModel(@Nullable in.dortavel.diagno.core.viewmodels.BaseGroupViewModel GroupModel) {
        this.mGroupModel = GroupModel;
        synchronized(this) {
            // 0x4 is part of both count masks (0x25 and 0x26), so a new view model re-registers
            // and re-reads both counts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setCurrentLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner CurrentLifecycleOwner) {
        // Unlike the other setters, this one neither notifies nor sets a bit, so changing the
        // owner alone leaves the views as they are.
        this.mCurrentLifecycleOwner = CurrentLifecycleOwner;
    }
    public void setGroupUiModel(@Nullable in.dortavel.diagno.ui.base.models.GroupUIModel GroupUiModel) {
        this.mGroupUiModel = GroupUiModel;
        synchronized(this) {
            // 0x10 drives the title, the icon and the card background together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroupModelFailTestCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeGroupModelSuccessTestCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0: only field id 0 sets 0x1; any other field id returns false without scheduling a
     * rebind.
     */
    private boolean onChangeGroupModelFailTestCount(androidx.lifecycle.LiveData<java.lang.Integer> GroupModelFailTestCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 follows the same rule and sets 0x2, which touches only the passed-count text.
     */
    private boolean onChangeGroupModelSuccessTestCount(androidx.lifecycle.LiveData<java.lang.Integer> GroupModelSuccessTestCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseGroupViewModel groupModel = mGroupModel;
        GroupUIModel groupUiModel = mGroupUiModel;
        int groupModelFailTestCountValue = 0;
        int groupModelSuccessTestCountValue = 0;
        int errorColor = 0;
        int cardTitleColor = 0;
        int successColor = 0;
        java.lang.String groupUiModelTitle = null;
        ThemeConfigModel groupUiModelThemeConfig = null;
        java.lang.String themeBackgroundColor = null;

        // The palette is read only on a full refresh. If getColors returns null, the three colors
        // stay 0.
        if ((dirtyFlags & 0x20L) != 0) {
            ColorPalette colors = CshTheme.INSTANCE.getColors();
            if (colors != null) {
                errorColor = colors.getError();
                cardTitleColor = colors.getCardTitle();
                successColor = colors.getSuccess();
            }
        }
        // For example, if the failed count emits 3, only 0x1 is set: 0x27 and 0x25 match but 0x26
        // does not, so only failedMsg is rewritten, using 3.
        if ((dirtyFlags & 0x27L) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                LiveData<Integer> groupModelFailTestCount = null;
                if (groupModel != null) {
                    // read GroupModel.getFailTestCount()
                    groupModelFailTestCount = groupModel.getFailTestCount();
                }
                // Re-registering slot 0 replaces its previous source. With a null view model, the
                // count reads as 0 through safeUnbox.
                updateLiveDataRegistration(0, groupModelFailTestCount);
                // read GroupModel.getFailTestCount().getValue()
                groupModelFailTestCountValue = ViewDataBinding.safeUnbox(groupModelFailTestCount != null ? groupModelFailTestCount.getValue() : null);
            }
            if ((dirtyFlags & 0x26L) != 0) {
                LiveData<Integer> groupModelSuccessTestCount = null;
                if (groupModel != null) {
                    // read GroupModel.getSuccessTestCount()
                    groupModelSuccessTestCount = groupModel.getSuccessTestCount();
                }
                updateLiveDataRegistration(1, groupModelSuccessTestCount);
                // read GroupModel.getSuccessTestCount().getValue()
                groupModelSuccessTestCountValue = ViewDataBinding.safeUnbox(groupModelSuccessTestCount != null ? groupModelSuccessTestCount.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null UI model, the title stays null and a null theme config reaches getTheme
            // below.
            if (groupUiModel != null) {
                // read GroupUiModel.title
                groupUiModelTitle = groupUiModel.getTitle();
                // read GroupUiModel.themeConfig
                groupUiModelThemeConfig = groupUiModel.getThemeConfig();
            }
            ThemeModel theme = TestItemUtil.getTheme(getRoot().getContext(), groupUiModelThemeConfig);
            // If no theme is returned, a null background color is passed on to cardBackground.
            themeBackgroundColor = theme != null ? theme.getBackgroundColor() : null;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            this.failedMsg.setTextColor(errorColor);
            // The card title color serves both as the divider view's background and as the title
            // text color.
            ViewBindingAdapter.setBackground(this.space, Converters.convertColorToDrawable(cardTitleColor));
            this.successMsg.setTextColor(successColor);
            this.title.setTextColor(cardTitleColor);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The failed text is built by the adapter from a string key and the count. The passed
            // text below is built the same way under 0x26.
            AllBindingAdapters.getFormattedText(this.failedMsg, "csh_x_failed", groupModelFailTestCountValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The theme config may be null here; it is handed to the adapter as is.
            AllBindingAdapters.loadImageFromTheme(this.icon, groupUiModelThemeConfig);
            AllBindingAdapters.cardBackground(this.mboundView0, themeBackgroundColor);
            TextViewBindingAdapter.setText(this.title, groupUiModelTitle);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            AllBindingAdapters.getFormattedText(this.successMsg, "csh_x_passed", groupModelSuccessTestCountValue);
        }
    }

}

/*
 * Fills one hardware row from a HardwareItem and the current theme. Two dirty bits steer
 * executeBindings: 0x1, set by setItem, refreshes the icon image and the title text. 0x2, set by
 * invalidateAll, applies the palette's title color to both views. The item mask also covers 0x2,
 * so a full invalidation reapplies the item as well as the colors.
 */
package in.dortavel.diagno.diagno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.dortavel.diagno.core.hardware.HardwareItem;
import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;

public class CshHardwareItemBindingImpl extends CshHardwareItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CshHardwareItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the icon and 2 the title, all found by
        // binding tag, so no id map is needed.
        this(
                bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CshHardwareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.icon.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HardwareItem item = mItem;

        ColorPalette colorGroup0 = null;
        int titleColor = 0;
        // bit 1: theme
        long themeDirty = dirtyFlags & 0x2L;
        if (themeDirty != 0) {
            colorGroup0 = CshTheme.INSTANCE.getColors();

            if (colorGroup0 != null) {
                titleColor = colorGroup0.getTitle();
            }
        }

        // bit 0: item
        long itemDirty = dirtyFlags & 0x3L;
        String itemTitle = null;
        // Example: after invalidateAll the flags are 0x2, so themeDirty and itemDirty are both
        // nonzero; after only setItem they are 0x1, so the colors are left untouched. A null item
        // still reaches the item block and passes null to loadHardwareIc and null text to the
        // title.
        if (itemDirty != 0 && item != null) {
            itemTitle = item.getTitle();
        }

        if (themeDirty != 0) {
            AllBindingAdapters.cshTintColor(this.icon, titleColor);
            this.title.setTextColor(titleColor);
        }
        if (itemDirty != 0) {
            AllBindingAdapters.loadHardwareIc(this.icon, item);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable HardwareItem Item) {
        // The field is written before the dirty bit is set, so the next executeBindings pass reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 12 is the same id that setVariable routes to setItem.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding did not take the
        // variable; a value of the wrong type throws ClassCastException.
        if (12 == variableId) {
            setItem((HardwareItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

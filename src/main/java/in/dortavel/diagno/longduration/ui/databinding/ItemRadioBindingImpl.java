/*
 * Concrete binding for item_radio. It collects the root LinearLayout and the RadioButton into a
 * two-slot array and hands the button to the parent. The layout sets no text or other values, so
 * executeBindings only clears the dirty flag that the constructor and invalidateAll set.
 */
package in.dortavel.diagno.longduration.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.dortavel.cec.app.R;

public class ItemRadioBindingImpl extends ItemRadioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the mapped bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 because slot 0 holds the root LinearLayout.
        sViewsWithIds.put(R.id.radioButton, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the radio button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 after the field initializer, so hasPendingBindings reports true
        // until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing still matters even with nothing to apply, because hasPendingBindings stays true
        // until the flag is zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at the start, so the binding reads as dirty from construction on.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the csh_fragment_pdd_wait binding by mapping three views, the root ConstraintLayout and
 * two children found by id, into the public fields of CshFragmentLanvoNiaBinding. Nothing in the
 * layout is bound to data, so invalidateAll and executeBindings only set and clear a pending flag
 * under the instance lock.
 */
package in.dortavel.diagno.capture.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.capture.ui.R;
import in.dortavel.diagno.ui.base.swipebtn.SwipeButton;

public class CshFragmentLanvoNiaBindingImpl extends CshFragmentLanvoNiaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow these puts: tv_error is slot 1 and skip_btn is slot 2, while slot 0 is the
        // root, which gives the count 3 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_error, 1);
        sViewsWithIds.put(R.id.skip_btn, 2);
    }

    public CshFragmentLanvoNiaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CshFragmentLanvoNiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the constructor: bindings[0] becomes errorView, bindings[2]
        // skipBtn and bindings[1] tvError; swapping 1 and 2 would hand a view of the wrong type to
        // a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (in.dortavel.diagno.ui.base.swipebtn.SwipeButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root view is errorView, so its tag is the one cleared here.
        this.errorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 replaces the all-ones initial value during construction and keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Clearing the flags is all a binding pass does; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

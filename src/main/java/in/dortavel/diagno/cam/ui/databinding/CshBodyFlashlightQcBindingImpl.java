/*
 * Concrete binding for csh_body_flashlight_qc. It owns one included csh_num_qc_layout binding and
 * keeps that binding in step with its own. In mDirtyFlags, invalidateAll sets the value 2, and a
 * field-0 change from the included binding ORs in 1. executeBindings clears the flags and then
 * runs the included binding's pending work. Pending checks, invalidation and the lifecycle owner
 * are all passed on to cshIncludedNums.
 */
package in.dortavel.diagno.cam.ui.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.dortavel.diagno.cam.ui.R;
import in.dortavel.diagno.ui.base.databinding.CshNumQcLayoutBinding;

public class CshBodyFlashlightQcBindingImpl extends CshBodyFlashlightQcBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    static {
        // The 3 slots are the root at 0, the included layout at 1 and camera_preview at 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        // The include sits directly under the root view, index 0, and its binding is stored in
        // slot 1.
        includedLayouts.setIncludes(0, new String[]{"csh_num_qc_layout"}, new int[]{1}, new int[]{R.layout.csh_num_qc_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_preview, 2);
    }

    public CshBodyFlashlightQcBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The slot count of 3 must cover every index used in sIncludes and sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private CshBodyFlashlightQcBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are cast by index, so moving a view in sViewsWithIds or the include means changing
        // these casts too.
        super(dataBindingComponent, view, 1, (SurfaceView) objArr[2], (CshNumQcLayoutBinding) objArr[1]);
        this.mDirtyFlags = -1;
        // Makes this binding the container of the included one before the first rebind is
        // requested.
        setContainedBinding(this.cshIncludedNums);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the bind pass only runs the included
        // binding's pending work.
        ViewDataBinding.executeBindingsOn(this.cshIncludedNums);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding's own flags are
        // clear.
        if (this.cshIncludedNums.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // For example, right after construction the flags are 2. A field-0 change from the
            // included binding makes them 3, and executeBindings sets them back to 0.
            this.mDirtyFlags = 2;
        }
        this.cshIncludedNums.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCshIncludedNums((CshNumQcLayoutBinding) object, fieldId);
    }

    private boolean onChangeCshIncludedNums(CshNumQcLayoutBinding cshNumQcLayoutBinding, int fieldId) {
        // Only fieldId 0 sets the dirty bit and returns true; other field ids return false and
        // leave the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings end up with the same lifecycle owner.
        this.cshIncludedNums.setLifecycleOwner(lifecycleOwner);
    }
}

/*
 * Concrete binding for csh_body_camera. It has no variables and no observed fields, so its bind
 * cycle only tracks one dirty flag. Construction maps the inflated views into an array, with the
 * root at slot 0 and camera_preview at slot 1. It passes the preview to the superclass, clears the
 * root's tag and then requests a first rebind.
 */
package in.dortavel.diagno.cam.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.cam.ui.R;

public class CshBodyCameraBindingImpl extends CshBodyCameraBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns camera_preview to slot 1 of the array that mapBindings fills; slot 0 always holds
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Stores nothing and returns true for any variable id.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.camera_preview, 1);
    }

    public CshBodyCameraBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Asks mapBindings for 2 slots, enough for the root and the preview.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a bind pass only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports true from here until executeBindings resets the flag to
            // 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CshBodyCameraBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (PreviewView) objArr[1]);
        // Everything is marked dirty at first; invalidateAll below replaces this with 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

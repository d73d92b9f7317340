/*
 * Concrete activity_splash binding that resolves its single root view and keeps a pending-rebind
 * flag. The constructor maps the tree, clears the root's tag, links the binding to the root and
 * marks everything dirty. All access to mDirtyFlags is under synchronized(this), so invalidateAll,
 * hasPendingBindings and executeBindings can run on different threads. Rebinding has no bound
 * expressions, so executeBindings only resets the flag.
 */
package in.dortavel.cec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null: no included layouts and no id-mapped views, so only the root is located.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1L marks every bit dirty, so a fresh instance reports pending bindings before its first
     * pass.
     */
    private long mDirtyFlags = -1L;


    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 1 is just the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches onFieldChange, which returns false for any input.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        // Ensures the first frame runs executeBindings, which leaves mDirtyFlags at 0.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

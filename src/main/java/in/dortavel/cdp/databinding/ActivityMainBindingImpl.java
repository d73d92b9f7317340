/*
 * Binds the activity_main root ConstraintLayout, the only mapped view, and keeps one dirty flag.
 * The public constructor gets a one-slot array from mapBindings and casts slot 0. invalidateAll
 * sets the flag and requests a rebind. executeBindings clears it, and hasPendingBindings checks it
 * under the same lock.
 */
package in.dortavel.cdp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cdp.R;

/**
 * This binding has no variables or observable fields, so only the dirty bit changes.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings receives null.
        sIncludes = null;
        // Only the root is bound.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the array size, which holds only the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. No views go up because the superclass declares none.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later lookup on that view finds it.
        setRootTag(root);
        // Sets the flag to 1 so the first rebind runs. Until then the field holds all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings writes the same flag, possibly on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The base class schedules the rebind, which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and object. Nothing is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change starts a rebind.
        return false;
    }

    /**
     * There are no expressions to apply, so a rebind only clears the flags.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

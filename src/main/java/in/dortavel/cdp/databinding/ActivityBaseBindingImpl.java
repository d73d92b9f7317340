/*
 * Wires the root LinearLayout and six views found by id to the superclass fields, and keeps a
 * one-bit dirty flag. The public constructor scans the view tree once through mapBindings. The
 * private constructor then casts each slot and passes the views up. invalidateAll sets the flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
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
public class ActivityBaseBindingImpl extends ActivityBaseBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 6. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the bindings array, so the private constructor reads the
        // toolbar from bindings[1].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.drawer, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.lang_container, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.main_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: root slot 0 plus the six id slots. Adding an id with slot 7 would
        // need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. The
        // divider (slot 5) comes first and the title TextView (slot 3) last. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup on the same view finds it.
        setRootTag(root);
        // Sets the flag to 1 so the first rebind runs. Until then the field holds all ones from
        // its initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings clears the same flag, possibly on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. The base class schedules the rebind that ends in executeBindings.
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
            // Returns true for any id and object. Nothing is stored.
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
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

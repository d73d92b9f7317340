/*
 * Builds the dialer binding by finding its eight views once, at construction, and passing them to
 * the base class. sViewsWithIds maps seven view ids to slots 1 to 7, and slot 0 is the root, which
 * is stored as main. A dirty-flag long guarded by the instance lock records whether a rebind is
 * pending. invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import in.dortavel.cec.app.R;

public class ActivityDialerBindingImpl extends ActivityDialerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.endCallView, 2);
        sViewsWithIds.put(R.id.endCall, 3);
        sViewsWithIds.put(R.id.endCallTitle, 4);
        sViewsWithIds.put(R.id.acceptCallView, 5);
        sViewsWithIds.put(R.id.rejectCall, 6);
        sViewsWithIds.put(R.id.acceptCall, 7);
    }

    public ActivityDialerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is one more than the highest mapped slot, 7. mapBindings puts the root
        // at slot 0 and each view whose id is in sViewsWithIds at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDialerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow sViewsWithIds. For example, R.id.acceptCall maps to 7, so bindings[7]
        // becomes acceptCall. Zero is passed because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The root's plain tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.main.setTag(null);
        setRootTag(root);
        // Sets a pending flag at once, so hasPendingBindings returns true until executeBindings
        // runs.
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
        // Returns true for any id and keeps nothing.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the csh_fragment_fcheck_start_dialog layout: construction resolves the root RelativeLayout
 * and eight views into a nine-slot array, passes the eight to the base class in its parameter
 * order, tags the root and marks the binding dirty. A dirty-flag word guarded by the instance lock
 * is its only mutable state. invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import in.dortavel.cec.app.R;

public class CshFragmentRallaRioDialogBindingImpl extends CshFragmentRallaRioDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 8 in layout order; slot 0 belongs to the RelativeLayout root.
        sViewsWithIds.put(R.id.blinkView, 1);
        sViewsWithIds.put(R.id.voidViewLeft, 2);
        sViewsWithIds.put(R.id.voidViewRight, 3);
        sViewsWithIds.put(R.id.tvHelpMsg, 4);
        sViewsWithIds.put(R.id.errorView, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
        sViewsWithIds.put(R.id.tvTxnId, 7);
        sViewsWithIds.put(R.id.skip_btn, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CshFragmentRallaRioDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids above, so slots 0 to 8 exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CshFragmentRallaRioDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor; for example, errorView takes slot 5
        // and tvHelpMsg slot 4, while blinkView keeps slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (in.dortavel.diagno.ui.base.swipebtn.SwipeButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Unlike the end-test dialog, the root here is a separate RelativeLayout, not errorView.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // No variable exists for this layout, so every id returns true with nothing stored.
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

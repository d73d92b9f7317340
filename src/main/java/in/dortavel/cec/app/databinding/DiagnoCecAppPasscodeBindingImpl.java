/*
 * Concrete binding for diagno_cec_app_passcode. When constructed, it walks the view tree once into
 * an eight-slot array, using a static id-to-slot table, and casts each slot into a parent field.
 * After that, its only state is mDirtyFlags, guarded by the instance lock. invalidateAll sets the
 * flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it. No
 * variables or observed fields exist, so a rebind only resets the flag.
 */
package in.dortavel.cec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cec.app.R;

public class DiagnoCecAppPasscodeBindingImpl extends DiagnoCecAppPasscodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, numbered 1 to 7 because slot 0 is
        // reserved for the root; every id here needs a distinct slot below the array size passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_root_passcode, 1);
        sViewsWithIds.put(R.id.iv_close_bottom_sheet, 2);
        sViewsWithIds.put(R.id.titleTxt, 3);
        sViewsWithIds.put(R.id.tv_layout, 4);
        sViewsWithIds.put(R.id.inputPasscode, 5);
        sViewsWithIds.put(R.id.scanBtn, 6);
        sViewsWithIds.put(R.id.btnSubmitPasscode, 7);
    }

    /**
     * All bits set, so the binding counts as pending from the moment the object exists.
     */
    private long mDirtyFlags = -1L;


    public DiagnoCecAppPasscodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 8 is the seven registered ids plus the root slot; adding an id to the table needs
        // this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiagnoCecAppPasscodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // R.id.btnSubmitPasscode was put at slot 7, so bindings[7] becomes btnSubmitPasscode, and
        // slot 1, rl_root_passcode, becomes rlRootPasscode. A view of another type at a slot would
        // throw ClassCastException here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Button) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.Button) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
        // Clears the root's plain tag once mapping is done; the root is then linked to this
        // binding.
        this.bottomSheetPasscodeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a rebind pass that ends in executeBindings, which sets mDirtyFlags back to 0.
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

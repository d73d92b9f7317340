/*
 * Implements the emp code binding by locating the layout's views once and holding them, with no
 * expressions to evaluate. sViewsWithIds gives each view id a slot in the array returned by
 * mapBindings, and the root takes slot 0. The dirty mask only records that a first pass is
 * pending. executeBindings just clears that mask. No field is watched, so onFieldChange always
 * returns false.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class CshEmpCodeFragmentBindingImpl extends CshEmpCodeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the array is filled by id lookups alone.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.dortavel.diagno.diagno.R.id.main_view, 1);
        sViewsWithIds.put(in.dortavel.diagno.diagno.R.id.title_txt, 2);
        sViewsWithIds.put(in.dortavel.diagno.diagno.R.id.tv_layout, 3);
        sViewsWithIds.put(in.dortavel.diagno.diagno.R.id.input_emp_code, 4);
        sViewsWithIds.put(in.dortavel.diagno.diagno.R.id.tv_error, 5);
        sViewsWithIds.put(in.dortavel.diagno.diagno.R.id.btn_submit_passcode, 6);
        sViewsWithIds.put(in.dortavel.diagno.diagno.R.id.close_btn, 7);
    }

    public CshEmpCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids from the static block at 1 to 7, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CshEmpCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the root's plain tag, then setRootTag records this binding on the root view.
        this.bottomSheetPasscodeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 makes hasPendingBindings report true until the next
                // executeBindings clears the mask.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the battery soaking dialog. The constructor collects the layout's views
 * into a 23-slot array via mapBindings, hands them to the parent class's fields, tags the root and
 * schedules a first rebind. The layout has no variables or observed fields, so a rebind only
 * clears the dirty flag.
 */
package in.dortavel.diagno.longduration.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.longduration.ui.R;

public class CshBatterySoakingDialogBindingImpl extends CshBatterySoakingDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which needs no
        // entry. For example, R.id.btn_submit goes to slot 22, which the constructor passes as
        // btnSubmit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.view_img, 3);
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.view_data, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_battery_title, 8);
        sViewsWithIds.put(R.id.tv_battery_per, 9);
        sViewsWithIds.put(R.id.tv_time_title, 10);
        sViewsWithIds.put(R.id.shadow_view, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.btn_start, 13);
        sViewsWithIds.put(R.id.btn_fail, 14);
        sViewsWithIds.put(R.id.btn_end, 15);
        sViewsWithIds.put(R.id.manual_view, 16);
        sViewsWithIds.put(R.id.tv_title_faild, 17);
        sViewsWithIds.put(R.id.close_btn, 18);
        sViewsWithIds.put(R.id.tv_subtitle_faild, 19);
        sViewsWithIds.put(R.id.manual_recycle, 20);
        sViewsWithIds.put(R.id.comment_box, 21);
        sViewsWithIds.put(R.id.btn_submit, 22);
    }

    /**
     * Starts with every bit set, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public CshBatterySoakingDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 slots cover the root plus the 22 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private CshBatterySoakingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed. Each cast index must match sViewsWithIds;
        // for example, slot 12 is bottomLayout and slot 15 is btnEnd.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.Button) bindings[15]
                , (android.widget.Button) bindings[14]
                , (android.widget.Button) bindings[13]
                , (android.widget.Button) bindings[22]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.EditText) bindings[21]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.view.View) bindings[11]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.view.View) bindings[3]
        );
        // Clears the root's layout tag before setRootTag records this binding on the root view.
        this.bgView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The single bit 0x1 stands for all bindings of this layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set without storing anything; the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; there are no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

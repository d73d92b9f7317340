/*
 * Concrete fragment_home binding. The constructor maps the view tree into a five-slot array using
 * the static id table, hands each slot to the parent fields, links the binding to the root and
 * marks it dirty. The only changing state is mDirtyFlags, read and written under
 * synchronized(this). invalidateAll raises it and schedules a rebind, executeBindings lowers it,
 * and hasPendingBindings reports whether it is still set.
 */
package in.dortavel.cec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cec.app.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers 1 to 4 leave slot 0 for the root, which is why the mapped array has five
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appHeader, 1);
        sViewsWithIds.put(R.id.appSubHeader, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.btnGetStart, 4);
    }

    /**
     * Starts with every bit set, so a new binding reports pending work before invalidateAll
     * narrows the flag to bit 0.
     */
    private long mDirtyFlags = -1L;


    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5 equals four registered ids plus the root; a slot number at or above this size
        // would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in constructor-parameter order. For example, R.id.btnGetStart is slot 4,
        // so bindings[4] becomes btnGetStart, while the root in slot 0 becomes viewHeader, the
        // last argument.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the plain tag on the root, viewHeader, once mapping is complete; setRootTag then
        // links this binding to the root.
        this.viewHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the work to a later rebind pass, which ends in executeBindings.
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

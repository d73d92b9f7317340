/*
 * Wires the blink dialog's inflated views into its parent's fields and sets the help message's
 * text through setLocalizedText whenever a full rebind runs. The constructor maps the view tree
 * into an array, passes the views to the parent, clears their tags and calls invalidateAll.
 * invalidateAll sets the single dirty bit and requests a rebind, and executeBindings then uses up
 * that bit. The layout has no variables and no observed fields, so only invalidateAll ever marks
 * this binding dirty.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import in.dortavel.cec.app.R;

public class CshFragmentBlinkDialogBindingImpl extends CshFragmentBlinkDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 2 to 8 come from view ids. Index 0 is the root and index 1 is the help text, and
        // mapBindings finds both by their binding tags, so the array needs 9 slots.
        sViewsWithIds.put(R.id.blinkView, 2);
        sViewsWithIds.put(R.id.voidViewLeft, 3);
        sViewsWithIds.put(R.id.voidViewRight, 4);
        sViewsWithIds.put(R.id.errorView, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
        sViewsWithIds.put(R.id.tvTxnId, 7);
        sViewsWithIds.put(R.id.skip_btn, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public CshFragmentBlinkDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CshFragmentBlinkDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (in.dortavel.diagno.ui.base.swipebtn.SwipeButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );

        // Clearing the tags that mapBindings used to find these views stops them from being
        // matched again as bound views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHelpMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses. It replaces the all-ones starting value,
            // so once the constructor finishes, exactly one pending pass remains.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable id is reported as set even though nothing is stored, because this binding
        // has no variables to keep.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId
    ) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. An invalidateAll that arrives during
        // this pass sets the bit again and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.tvHelpMsg, "csh_tap_to_blink");
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

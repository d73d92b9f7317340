/*
 * Binds the group summary screen. It finds the root layout, both buttons, the header texts and the
 * list once. On its first pass it sets the buttons' texts through the localized-text adapter, with
 * the keys csh_continue and csh_retest. With no variables or observed fields, the one dirty bit is
 * the invalidate-all bit, so later passes do nothing until invalidateAll is called again.
 */
package in.dortavel.diagno.diagno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.diagno.R;

public class CshGroupSummaryFragmentBindingImpl extends CshGroupSummaryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views have ids but no binding expressions, so they are found by id into slots 3 to
        // 5; slots 1 and 2 are the buttons, found through their binding tags.
        sViewsWithIds.put(R.id.headerTitle, 3);
        sViewsWithIds.put(R.id.subHeaderTitle, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: invalidate all
    private long mDirtyFlags = -1L;

    public CshGroupSummaryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // Six slots: 0 root, 1 retest button, 2 continue button, 3 header, 4 sub-header, 5 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CshGroupSummaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // Zero local fields because nothing is observed; continue comes from slot 2 and retest
        // from slot 1 to fit the superclass's alphabetical parameter order.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.continueBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retestBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this layout uses, so setting it to 1 is the whole
            // invalidation.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Once the first pass has cleared the flags, this block runs again only after another
        // invalidateAll, so the texts are not reset on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {

            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.continueBtn, "csh_continue");
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.retestBtn, "csh_retest");
        }
    }
}

/*
 * Concrete binding for layout_verification_card that finds all thirteen views in one walk of the
 * tree and passes them to the parent in field order. The root CardView becomes the
 * cshLayoutChoserCard field, and the binding records itself on that root. No variables or
 * observables are bound, so the dirty flag only tracks whether a rebind is pending. invalidateAll
 * sets it and schedules a rebind, and executeBindings clears it without changing any view.
 */
package in.dortavel.pdd.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.dortavel.pdd.common.R;

public class LayoutVerificationCardBindingImpl extends LayoutVerificationCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps twelve view ids to slots 1 to 12; slot 0 is kept for the root, so the array has 13
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cshIvFlowParent, 1);
        sViewsWithIds.put(R.id.image_parent_large, 2);
        sViewsWithIds.put(R.id.cshIvFlowLarge, 3);
        sViewsWithIds.put(R.id.image_parent_small, 4);
        sViewsWithIds.put(R.id.cshIvFlowSmall, 5);
        sViewsWithIds.put(R.id.cshDetailParent, 6);
        sViewsWithIds.put(R.id.btnMirrorFlow, 7);
        sViewsWithIds.put(R.id.tvText, 8);
        sViewsWithIds.put(R.id.tvTextError, 9);
        sViewsWithIds.put(R.id.progressParent, 10);
        sViewsWithIds.put(R.id.cshCommonProgress, 11);
        sViewsWithIds.put(R.id.uploadStatus, 12);
    }

    public LayoutVerificationCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 13-slot array in one pass; for example, R.id.cshCommonProgress maps to slot
        // 11, which the constructor passes as the second argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutVerificationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (in.dortavel.localization.ui.CshCustomTextView) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (in.dortavel.localization.ui.CshCustomTextView) bindings[8]
            , (in.dortavel.localization.ui.CshCustomTextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            );
        // The root's tag is cleared through its field, since slot 0 is the CardView; setRootTag
        // then stores this binding on the root so that later lookups on the same view return it.
        this.cshLayoutChoserCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; requestRebind is called after the
                // lock has been released.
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
            // Stores nothing and reports true for any variable id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, so hasPendingBindings becomes false once this
            // runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

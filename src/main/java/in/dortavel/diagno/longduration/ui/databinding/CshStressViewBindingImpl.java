/*
 * Binds the csh_stress_view layout, which has no variables and observes nothing, so its only work
 * is writing two localized label keys onto checkbox2 and checkbox3. invalidateAll sets bit 0x1 and
 * requests a rebind. executeBindings copies and clears the flags under the lock and writes the
 * labels when that bit is set, so the texts are set after construction and again after each full
 * invalidation.
 */
package in.dortavel.diagno.longduration.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.longduration.ui.R;

public class CshStressViewBindingImpl extends CshStressViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // svCameraPreview and componentLayout have ids only, so they land in slots 3 and 4; slots
        // 0–2 hold the tagged root and the two checkboxes.
        sViewsWithIds.put(R.id.svCameraPreview, 3);
        sViewsWithIds.put(R.id.componentLayout, 4);
    }
    /**
     * 0x1 is the only bit used; the -1 start is replaced by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = -1L;

    public CshStressViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CshStressViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.SurfaceView) bindings[3]
            );
        this.checkbox2.setTag(null);
        this.checkbox3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // With a local field count of 0 nothing is registered, so no change can arrive here.
            return false;
        }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The labels are keys passed to setLocalizedText, and they are rewritten only on a full
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.checkbox2, "csh_cpu_performance");
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.checkbox3, "csh_battery");
        }
    }

}

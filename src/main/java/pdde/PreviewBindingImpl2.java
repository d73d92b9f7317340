/*
 * Binds three progress rows to a PreviewViewModel's progressList state flow. setVariable and flow
 * changes set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears
 * those bits under a lock and pushes a status to each row. Row titles are written only after
 * invalidateAll. Each child row binding then runs its own pending bindings in the same pass.
 */
package pdde;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import in.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel;
import in.dortavel.pdd.common.sealed.ProgressStatus;

import kotlinx.coroutines.flow.MutableStateFlow;
import in.dortavel.cec.app.R;

public final class PreviewBindingImpl2 extends PreviewBinding2 {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    /**
     * One bit per change source: 1, 2, 4 and 8 come from local slots 0 to 3, 16 from setting the
     * view model, and 32 from invalidateAll. The constructor's invalidateAll replaces the -1 start
     * with 32.
     */
    public long mDirtyFlags = -1L;

    static {
        // The 6 is the size of the view array: slot 0 is the root, slots 1 to 3 are the includes,
        // and slots 4 and 5 are the id-mapped views.
        IncludedLayouts layouts = new IncludedLayouts(6);
        includedLayouts = layouts;
        // three "progress_item" includes, all using the same layout resource
        layouts.setIncludes(0, new String[]{"progress_item", "progress_item", "progress_item"}, new int[]{1, 2, 3}, new int[]{R.layout.progress_item, R.layout.progress_item, R.layout.progress_item});
        SparseIntArray idMap = new SparseIntArray();
        viewIdMap = idMap;
        // These two views are found by id into slots 4 and 5, but no field keeps them.
        idMap.put(R.id.progress_view_view_4, 4);
        idMap.put(R.id.progress_view_view_5, 5);
    }

    public PreviewBindingImpl2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree and fills a six-slot array using the include and id
        // tables above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    private PreviewBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slot 1 becomes verify, 2 becomes upload, 3 becomes result, and 0 becomes the root
        // layout.
        super(dataBindingComponent, view, (ProgressBinding) mapBindings[1], (ProgressBinding) mapBindings[2], (ProgressBinding) mapBindings[3], (ConstraintLayout) mapBindings[0]);
        // Marking the rows as contained bindings sends their rebind requests through this binding.
        setContainedBinding(this.verifyProgress);
        setContainedBinding(this.uploadProgress);
        setContainedBinding(this.resultProgress);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(view);
        // Sets every dirty bit, so the first pass writes both titles and statuses.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        ProgressStatus verifyStatus;
        ProgressStatus uploadStatus;
        ProgressStatus resultStatus;
        synchronized (this) {
            // Taking and clearing the bits together under the lock means a change that arrives
            // mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PreviewViewModel previewViewModel = this.viewModel;
        // 52 is 32|16|4. After only setVariable the flags are 16, and 16&52=16, so the flow is
        // read again. After a flow emission the flags are 4, which also passes.
        long progressListFlags = 52 & dirtyFlags;
        if (progressListFlags != 0) {
            MutableStateFlow progressList = previewViewModel != null ? previewViewModel.getProgressList() : null;
            // Registering the flow in slot 2 routes its emissions to onFieldChange id 2, which
            // sets bit 4. A null flow clears that slot.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, progressList);
            ProgressStatus[] value = progressList != null ? (ProgressStatus[]) ((MutableStateFlow) progressList).getValue() : null;
            if (value != null) {
                // getFromArray returns null for an index outside the array. A one-element array
                // therefore gives a verify status and null upload and result statuses.
                uploadStatus = ViewDataBinding.getFromArray(value, 1);
                resultStatus = ViewDataBinding.getFromArray(value, 2);
                verifyStatus = ViewDataBinding.getFromArray(value, 0);
            } else {
                verifyStatus = null;
                uploadStatus = null;
                resultStatus = null;
            }
        } else {
            verifyStatus = null;
            uploadStatus = null;
            resultStatus = null;
        }
        if (progressListFlags != 0) {
            this.verifyProgress.setStatus(verifyStatus);
            this.uploadProgress.setStatus(uploadStatus);
            this.resultProgress.setStatus(resultStatus);
        }
        // Only invalidateAll sets bit 32, so the titles are written on the first pass and after
        // each full invalidation.
        if ((dirtyFlags & 32) != 0) {
            this.verifyProgress.setText("csh_capture_image_verify");
            this.uploadProgress.setText("csh_capture_upload_images");
            this.resultProgress.setText("result");
        }
        // The children run their own bindings after receiving new statuses, so the rows update in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.verifyProgress);
        ViewDataBinding.executeBindingsOn(this.uploadProgress);
        ViewDataBinding.executeBindingsOn(this.resultProgress);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The binding counts as pending if it has its own bits or if any row has pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.verifyProgress.hasPendingBindings()) {
            return true;
        }
        if (this.uploadProgress.hasPendingBindings()) {
            return true;
        }
        if (this.resultProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any earlier bits are replaced by 32.
            this.mDirtyFlags = 32L;
        }
        this.verifyProgress.invalidateAll();
        this.uploadProgress.invalidateAll();
        this.resultProgress.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local slot to its dirty bit: 0 to 1, 1 to 2, 2 to 4, 3 to 8. Only field id 0
        // counts as a change.
        if (localFieldId == 0) {
            return onProgressOneChanged(fieldId);
        }
        if (localFieldId == 1) {
            return onProgressTwoChanged(fieldId);
        }
        if (localFieldId == 2) {
            return onProgressThreeChanged(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to each row lets the rows' own observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.verifyProgress.setLifecycleOwner(lifecycleOwner);
        this.uploadProgress.setLifecycleOwner(lifecycleOwner);
        this.resultProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // variable id 3 is the viewModel variable
        if (3 != variableId) {
            return false;
        }
        // A value of another type throws ClassCastException here.
        this.viewModel = (PreviewViewModel) variable;
        synchronized (this) {
            // The OR keeps bits already pending alongside the new bit 16.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }

    public final boolean onProgressOneChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 4 lies inside executeBindings' 52 mask, so an emission from progressList makes the next
     * pass read the statuses again.
     */
    public final boolean onProgressThreeChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onProgressTwoChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}

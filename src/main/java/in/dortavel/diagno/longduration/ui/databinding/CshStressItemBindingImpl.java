/*
 * Binds a stress-test row: the test icon and a circular progress indicator swap visibility
 * according to the view model's isInProgress LiveData, and the icon's image follows the
 * currentStatus LiveData through loadImageStatusImage. Both setters record a dirty bit, notify
 * property listeners and request a rebind. Later LiveData value changes set bits through
 * onFieldChange. executeBindings copies and clears mDirtyFlags under the lock, reads only the
 * values whose bits are set, and writes the views in two independent groups.
 */
package in.dortavel.diagno.longduration.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.longduration.ui.BR;
import in.dortavel.diagno.longduration.ui.R;
import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;

public class CshStressItemBindingImpl extends CshStressItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no includes. barrier and test_title are found by id into slots 3 and 4, while
        // slots 0–2 hold the tagged root, icon and progress views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.test_title, 4);
    }
    /**
     * Bits: 0x1 currentStatus object or value, 0x2 isInProgress value, 0x4 viewModel, 0x8 full
     * rebind. The field starts at -1 until the constructor's invalidateAll sets it to 0x8.
     */
    private  long mDirtyFlags = -1L;

    public CshStressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CshStressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for currentStatus and 1 for the view model's isInProgress
        // LiveData.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.cshAutoItemLayout.setTag(null);
        this.iconStatus.setTag(null);
        this.testIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, 0xe and 0x9, so a full invalidation rewrites both
                // the visibilities and the status image.
                mDirtyFlags = 0x8L;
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
        // Accepts viewModel and currentStatus, and any other id returns false. A value of the
        // wrong type under a known id fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((BaseTestViewModel) variable);
        }
        else if (BR.currentStatus == variableId) {
            setCurrentStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentStatus(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> CurrentStatus) {
        // Registering slot 0 switches observation to the new LiveData, or to none for null, before
        // the field is stored, so later value changes reach onChangeCurrentStatus.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) CurrentStatus);
        this.mCurrentStatus = CurrentStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentStatus);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseTestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No LiveData is registered here. isInProgress is fetched and registered inside
            // executeBindings once this bit triggers that branch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slot 0 changes set 0x1 and slot 1 changes set 0x2; any other slot reports no change.
            switch (localFieldId) {
                case 0 :
                    return onChangeCurrentStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
                case 1 :
                    return onChangeViewModelIsInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeCurrentStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelIsInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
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
        int ViewModelIsInProgressGoneIsInProgressVisibilityViewVISIBLE = 0;
        boolean ViewModelIsInProgress = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsInProgress = null;
        int ViewModelIsInProgressVisibilityViewVISIBLEGoneIsInProgress = 0;
        BaseTestViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> currentStatus = mCurrentStatus;
        java.lang.Boolean currentStatusGetValue = null;

        if ((dirtyFlags & 0xeL) != 0) {



                    // read viewModel.isInProgress
                    viewModelIsInProgress = (viewModel != null) ? viewModel.isInProgress() : null;
                    // Re-registering slot 1 on each pass follows a view-model swap; passing null
                    // stops observing when there is no view model.
                    updateLiveDataRegistration(1, viewModelIsInProgress);


                    // read viewModel.isInProgress.getValue
                    ViewModelIsInProgress = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsInProgress != null) ? viewModelIsInProgress.getValue() : null);
                // safeUnbox turns a null view model, null LiveData or null value into false. For
                // example, true gives iconStatus VISIBLE and testIcon GONE, while false or missing
                // gives the indicator GONE and the icon VISIBLE.
                if((dirtyFlags & 0xeL) != 0) {
                    if (ViewModelIsInProgress) {
                        dirtyFlags |= 0x20L | 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x10L | 0x40L;
                    }
                    // read viewModel.isInProgress.getValue() ? View.GONE : View.VISIBLE
                    ViewModelIsInProgressGoneIsInProgressVisibilityViewVISIBLE = ((ViewModelIsInProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isInProgress.getValue() ? View.VISIBLE : View.GONE
                    ViewModelIsInProgressVisibilityViewVISIBLEGoneIsInProgress = ((ViewModelIsInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Runs on 0x1 or 0x8. If currentStatus is null, currentStatusGetValue stays null and is
        // still passed to the adapter.
        if ((dirtyFlags & 0x9L) != 0) {



                if (currentStatus != null) {
                    // read currentStatus.getValue()
                    currentStatusGetValue = currentStatus.getValue();
                }
        }
        // The two values are complements, so one view is shown while the other is hidden.
        if ((dirtyFlags & 0xeL) != 0) {

            this.iconStatus.setVisibility(ViewModelIsInProgressVisibilityViewVISIBLEGoneIsInProgress);
            this.testIcon.setVisibility(ViewModelIsInProgressGoneIsInProgressVisibilityViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Only the status image depends on currentStatus; the visibility pair ignores it.
            AllBindingAdapters.loadImageStatusImage(this.testIcon, currentStatusGetValue);
        }
    }

}

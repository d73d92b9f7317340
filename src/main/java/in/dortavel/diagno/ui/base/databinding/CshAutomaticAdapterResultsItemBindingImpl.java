/*
 * Keeps a test result row in step with its inputs: the title from TestUIModel, the status, retry
 * count and in-progress state from BaseTestViewModel, and the colours from CshTheme. Six dirty
 * bits, listed in the flag mapping, track what changed. Setters and change callbacks OR bits in,
 * and executeBindings snapshots and clears them, then updates only views whose mask overlaps.
 * During each pass the binding registers on the model's currentStatus, isInProgress and dataModel
 * as local fields 0, 1 and 2. Their later changes come back through onFieldChange as dirty bits.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;

import kotlinx.coroutines.flow.StateFlow;
import in.dortavel.cec.app.R;

public class CshAutomaticAdapterResultsItemBindingImpl extends CshAutomaticAdapterResultsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the barrier is found by id, and it goes into slot 5; the other five views are found
        // by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 5);
    }

    public CshAutomaticAdapterResultsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CshAutomaticAdapterResultsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: currentStatus, isInProgress and dataModel.
        super(bindingComponent, root, 3
            , (Barrier) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (CircularProgressIndicator) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // Each setTag(null) removes the marker tag mapBindings used to find that view; barrier had
        // none.
        this.cshAutoItemLayout.setTag(null);
        this.iconStatus.setTag(null);
        this.retestText.setTag(null);
        this.testIcon.setTag(null);
        this.testTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x28, 0x35, 0x31, 0x32 and 0x20),
                // so setting it alone makes the next pass refresh every view.
                mDirtyFlags = 0x20L;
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
        // Ids 6 and 10 are the ones the setters pass to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type fails the cast.
        if (6 == variableId) {
            setTestUIModel((TestUIModel) variable);
        }
        else if (10 == variableId) {
            setViewModel((BaseTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestUIModel(@Nullable TestUIModel TestUIModel) {
        this.mTestUIModel = TestUIModel;
        synchronized(this) {
            // 0x8 overlaps only mask 0x28, so a new TestUIModel re-sets just the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseTestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in masks 0x35, 0x31 and 0x32, so every view-model-driven view is refreshed
            // and its sources re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to the registration calls in executeBindings; a true
        // result tells the base class this binding is now dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentStatus((StateFlow<?>) object, fieldId);
            case 1 :
                return onChangeViewModelIsInProgress((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDataModel((LiveData<TestModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentStatus(StateFlow<?> ViewModelCurrentStatus, int fieldId) {
        // Only fieldId 0 sets the currentStatus bit 0x1, which feeds masks 0x35 and 0x31, the
        // retest text and the test icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInProgress(LiveData<Boolean> ViewModelIsInProgress, int fieldId) {
        // Bit 0x2 feeds only mask 0x32, the visibility of the progress indicator and the test
        // icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataModel(LiveData<TestModel> ViewModelDataModel, int fieldId) {
        // Bit 0x4 feeds only mask 0x35, since the retry count affects just the retest text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes that arrive mid-pass set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TestUIModel testUIModel = mTestUIModel;
        BaseTestViewModel viewModel = mViewModel;
        int iconStatusVisibility = 0;
        ColorPalette colors = null;
        int cshThemeColorsError = 0;
        int cshThemeColorsCardText = 0;
        int cshThemeColorsPrimary = 0;
        Boolean noProgressValue = null;
        String testUIModelTitle = null;
        DiagnoState viewModelCurrentStatusValue = null;
        int dataModelRetryCount = 0;
        int testIconVisibility = 0;

        if ((dirtyFlags & 0x20L) != 0) {
            // read CshTheme.colors
            colors = CshTheme.INSTANCE.getColors();
            // A null palette leaves the error, card text and primary colours at 0.
            if (colors != null) {
                cshThemeColorsError = colors.getError();
                cshThemeColorsCardText = colors.getCardText();
                cshThemeColorsPrimary = colors.getPrimary();
            }
        }
        // The title is read when the model or the theme bit is dirty; a null model leaves it null.
        if ((dirtyFlags & 0x28L) != 0 && testUIModel != null) {
            testUIModelTitle = testUIModel.getTitle();
        }

        // 0x37 is 0x35 OR 0x32, the union of the two view-model blocks below.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x35L) != 0) {
                StateFlow<?> viewModelCurrentStatus = null;
                LiveData<TestModel> viewModelDataModel = null;
                if (viewModel != null) {
                    viewModelCurrentStatus = viewModel.getCurrentStatus();
                    viewModelDataModel = viewModel.getDataModel();
                }
                // Registering a new source in a slot replaces the old one, so switching view
                // models stops updates from the previous model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCurrentStatus);
                updateLiveDataRegistration(2, viewModelDataModel);
                if (viewModelCurrentStatus != null) {
                    viewModelCurrentStatusValue = (DiagnoState) viewModelCurrentStatus.getValue();
                }
                TestModel dataModelValue = null;
                if (viewModelDataModel != null) {
                    dataModelValue = viewModelDataModel.getValue();
                }
                // Any missing link gives status null and retry count 0; a null viewModel, for
                // example, passes (null, 0) to inflateTestStatus.
                dataModelRetryCount = dataModelValue != null ? dataModelValue.getRetryCount() : 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> viewModelIsInProgress = null;
                if (viewModel != null) {
                    viewModelIsInProgress = viewModel.isInProgress();
                }
                updateLiveDataRegistration(1, viewModelIsInProgress);
                // safeUnbox turns a missing LiveData or a null value into false.
                boolean isInProgressValue = ViewDataBinding.safeUnbox(viewModelIsInProgress != null ? viewModelIsInProgress.getValue() : noProgressValue);
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= isInProgressValue ? 640L : 320L;
                }
                // while a test runs the progress indicator replaces the status icon
                testIconVisibility = isInProgressValue ? 8 : 0;
                // 8 is View.GONE and 0 is View.VISIBLE, so one of the two views shows: in progress
                // gives testIcon 8 and iconStatus 0, otherwise testIcon 0 and iconStatus 8.
                if (!isInProgressValue) {
                    iconStatusVisibility = 8;
                }
            }
        }

        if ((dirtyFlags & 0x35L) != 0) {
            // The retest text needs both status and retry count, so it uses mask 0x35: status,
            // dataModel, viewModel and theme.
            AllBindingAdapters.inflateTestStatus(this.retestText, viewModelCurrentStatusValue, dataModelRetryCount);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The icon image depends on status alone, so it uses mask 0x31: status, viewModel and
            // theme.
            AllBindingAdapters.loadImageStatusImage(this.testIcon, viewModelCurrentStatusValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.testTitle, testUIModelTitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.iconStatus.setVisibility(iconStatusVisibility);
            this.testIcon.setVisibility(testIconVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Theme-only views repaint with the palette values read above, or 0 when the palette
            // was null.
            AllBindingAdapters.setProgressIndicatorColor(this.iconStatus, cshThemeColorsPrimary);
            this.retestText.setTextColor(cshThemeColorsError);
            this.testTitle.setTextColor(cshThemeColorsCardText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentStatus
        flag 1 (0x2L): viewModel.isInProgress
        flag 2 (0x4L): viewModel.dataModel
        flag 3 (0x8L): testUIModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): CshTheme.colors
    flag mapping end*/
}

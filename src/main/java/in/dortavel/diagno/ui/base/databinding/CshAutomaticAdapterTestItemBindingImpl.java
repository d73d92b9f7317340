/*
 * Binds one automatic test row. A test UI model supplies the title and theme colors, and a test
 * view model supplies the remaining time, percentage, current status and in-progress state;
 * together they drive a circular progress bar, a status indicator, a status icon and two text
 * views. Setters and observer callbacks only set bits in the shared mDirtyFlags mask and request a
 * rebind. executeBindings later snapshots and clears that mask and writes only the views whose
 * inputs changed. The constructor ends with invalidateAll, so the first pass binds everything,
 * including the theme palette colors, which are read only on a full invalidation.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.diagno.ui.base.models.ThemeConfigModel;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.diagno.ui.base.util.TestItemUtil;

import kotlinx.coroutines.flow.StateFlow;

public class CshAutomaticAdapterTestItemBindingImpl extends CshAutomaticAdapterTestItemBinding  {

    /**
     * With no included layouts, mapBindings fills the bindings array only from tagged views and
     * the one view id listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the barrier, found by its view id, into slot 6 of the bindings array; slots 0 to 5 come
     * from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(in.dortavel.diagno.R.id.line, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Bits of stale inputs: 0x1 remaining time, 0x2 percentage, 0x4 current status, 0x8 and 0x10
     * the in-progress stream under two registrations, 0x20 test model, 0x40 view model, 0x80 full
     * invalidation. The initial all-ones value is replaced by 0x80 in the constructor, and every
     * mask tested in executeBindings contains 0x80.
     */
    private long mDirtyFlags = -1L;

    public CshAutomaticAdapterTestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots, indices 0 to 6, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CshAutomaticAdapterTestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves observable slots 0 to 4, the slots that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Once each view is placed in the bindings array, its binding tag is cleared.
        this.circularProgressBar.setTag(null);
        this.cshAutoItemLayout.setTag(null);
        this.iconStatus.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.testIcon.setTag(null);
        this.testTitle.setTag(null);
        // setRootTag lets this binding be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone already passes every branch of
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by an observer after the last pass, means a rebind is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids other than these two change nothing and make the method return false.
        if (6 == variableId) {
            setTestUIModel((in.dortavel.diagno.ui.base.models.TestUIModel) variable);
        }
        else if (10 == variableId) {
            setViewModel((in.dortavel.diagno.core.viewmodels.BaseTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTestUIModel(@Nullable in.dortavel.diagno.ui.base.models.TestUIModel TestUIModel) {
        this.mTestUIModel = TestUIModel;
        synchronized(this) {
            // 0x20 feeds the title, the theme-derived colors and the collapsible flag used to
            // decide whether the progress bar is hidden.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable in.dortavel.diagno.core.viewmodels.BaseTestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every view-model mask, so a new view model re-registers all observed
            // streams and recomputes every value derived from them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered under in executeBindings. Slots 3 and 4
        // are both filled from isInProgress(), so the icon-visibility logic and the progress-bar
        // hiding logic each get their own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemainingTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPercentage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentStatus((kotlinx.coroutines.flow.StateFlow<in.dortavel.diagno.core.types.DiagnoState>) object, fieldId);
            case 3 :
                return onChangeViewModelIsInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsInProgress1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemainingTime(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRemainingTime, int fieldId) {
        // Only field id 0 marks the source dirty. Any other field id returns false, so no rebind
        // is scheduled for it.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which refreshes only the status indicator's progress value.
     */
    private boolean onChangeViewModelPercentage(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPercentage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 is a StateFlow rather than a LiveData; its change sets 0x4, which reloads the status
     * icon image.
     */
    private boolean onChangeViewModelCurrentStatus(kotlinx.coroutines.flow.StateFlow<in.dortavel.diagno.core.types.DiagnoState> ViewModelCurrentStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which recomputes the visibility of the status indicator and the test icon.
     */
    private boolean onChangeViewModelIsInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsInProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which feeds the progress-bar hiding decision and nothing else.
     */
    private boolean onChangeViewModelIsInProgress1(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsInProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so bits set by observers while the views are
        // being updated wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TestUIModel testUIModel = mTestUIModel;
        BaseTestViewModel viewModel = mViewModel;
        int circularProgressBarVisibility = 0;
        int testTitleTextColor = 0;
        int timerTrackColor = 0;
        int bgColorFromTheme = 0;
        java.lang.Boolean testUIModelIsCollapsible = null;
        java.lang.String titleTestUIModel = null;
        int iconStatusProgress = 0;
        DiagnoState viewModelCurrentStatusValue = null;
        int iconStatusVisibility = 0;
        java.lang.String formattedRemainingTime = null;
        int testIconVisibility = 0;

        // The palette is read only on a full refresh, so a later palette change is not shown until
        // invalidateAll runs again. If getColors returns null, the title text color is set to 0.
        if ((dirtyFlags & 0x80L) != 0) {
            ColorPalette colors = CshTheme.INSTANCE.getColors();
            if (colors != null) {
                // read CshTheme.INSTANCE.getColors().getCardText()
                testTitleTextColor = colors.getCardText();
            }
        }

        // 0xf1 covers every input of the hiding decision: a full refresh, either model, slot 4 and
        // remaining time. The collapsible flag is read here so that decision can use it.
        if ((dirtyFlags & 0xf1L) != 0) {
            // 0xa0 means a full refresh or a new test model. With a null model, the title stays
            // null and a null theme config goes to both color helpers.
            if ((dirtyFlags & 0xa0L) != 0) {
                ThemeConfigModel themeConfig = null;
                if (testUIModel != null) {
                    titleTestUIModel = testUIModel.getTitle();
                    themeConfig = testUIModel.getThemeConfig();
                }
                timerTrackColor = TestItemUtil.getTimerTrackColor(getRoot().getContext(), themeConfig);
                bgColorFromTheme = TestItemUtil.getBgColorFromTheme(getRoot().getContext(), themeConfig);
            }
            // read TestUIModel.isCollapsible
            testUIModelIsCollapsible = testUIModel != null ? testUIModel.isCollapsible() : null;
        }

        // 0xff is any of the eight input bits. Each nested mask narrows this to one view's own
        // source bit plus 0x40 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xf1L) != 0) {
                LiveData<Integer> viewModelRemainingTime = null;
                LiveData<Boolean> viewModelIsInProgress1 = null;
                if (viewModel != null) {
                    viewModelRemainingTime = viewModel.getRemainingTime();
                    viewModelIsInProgress1 = viewModel.isInProgress();
                }
                // Registering under a fixed slot replaces the source held there before, so a null
                // view model also drops observation of the previous model's streams.
                updateLiveDataRegistration(0, viewModelRemainingTime);
                updateLiveDataRegistration(4, viewModelIsInProgress1);
                // safeUnbox turns a null source or a null value into 0 or false. For example, with
                // no view model, remainingTime is 0 and inProgress is false.
                int remainingTime = ViewDataBinding.safeUnbox(viewModelRemainingTime != null ? viewModelRemainingTime.getValue() : null);
                boolean inProgress = ViewDataBinding.safeUnbox(viewModelIsInProgress1 != null ? viewModelIsInProgress1.getValue() : null);
                // This is narrower than 0xf1, so a test-model-only change (0x20) reuses the
                // displayed time instead of reformatting it.
                if ((dirtyFlags & 0xc1L) != 0) {
                    // read TestItemUtil.getFormattedNumber(ViewModel.getRemainingTime().getValue())
                    formattedRemainingTime = TestItemUtil.getFormattedNumber(remainingTime);
                }
                boolean toHide = TestItemUtil.isToHide(inProgress, testUIModelIsCollapsible, remainingTime);
                if ((dirtyFlags & 0xf1L) != 0) {
                    dirtyFlags |= toHide ? 0x200L : 0x100L;
                }
                // If the helper's verdict is true, the progress bar is removed from layout (GONE);
                // otherwise it is shown.
                circularProgressBarVisibility = toHide ? View.GONE : View.VISIBLE;
            }

            // For example, if percentage emits 42, only bit 0x2 is set, so this branch and the
            // setProgress write below run with 42 and every other branch is skipped.
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Integer> viewModelPercentage = null;
                if (viewModel != null) {
                    viewModelPercentage = viewModel.getPercentage();
                }
                updateLiveDataRegistration(1, viewModelPercentage);
                iconStatusProgress = ViewDataBinding.safeUnbox(viewModelPercentage != null ? viewModelPercentage.getValue() : null);
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                StateFlow<DiagnoState> viewModelCurrentStatus = null;
                if (viewModel != null) {
                    viewModelCurrentStatus = viewModel.getCurrentStatus();
                }
                // Uses the Kotlin helper for StateFlow registration in slot 2. The status value
                // stays null when there is no view model or flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCurrentStatus);
                if (viewModelCurrentStatus != null) {
                    // read ViewModel.getCurrentStatus().getValue()
                    viewModelCurrentStatusValue = viewModelCurrentStatus.getValue();
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> viewModelIsInProgress = null;
                if (viewModel != null) {
                    viewModelIsInProgress = viewModel.isInProgress();
                }
                // Slot 3 is registered independently of slot 4 above, so icon visibility depends
                // only on bit 0x8 and the two models.
                updateLiveDataRegistration(3, viewModelIsInProgress);
                boolean inProgress = ViewDataBinding.safeUnbox(viewModelIsInProgress != null ? viewModelIsInProgress.getValue() : null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= inProgress ? 0x2800L : 0x1400L;
                }
                // While a test is in progress, the indicator is shown and the test icon is
                // INVISIBLE, so it keeps its space. When idle, the indicator is GONE and the icon
                // is VISIBLE.
                iconStatusVisibility = inProgress ? View.VISIBLE : View.GONE;
                testIconVisibility = inProgress ? View.INVISIBLE : View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0xf1L) != 0) {
            // Each write is guarded by the same mask that computed its value, so defaults left at
            // 0 or null by a skipped branch are never applied.
            this.circularProgressBar.setVisibility(circularProgressBarVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.iconStatus.setVisibility(iconStatusVisibility);
            this.testIcon.setVisibility(testIconVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.iconStatus.setProgress(iconStatusProgress);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // One theme background color is used both as the indicator color and as the
            // remaining-time text color.
            AllBindingAdapters.progressIndicatorColor(this.iconStatus, bgColorFromTheme);
            this.iconStatus.setTrackColor(timerTrackColor);
            this.mboundView3.setTextColor(bgColorFromTheme);
            TextViewBindingAdapter.setText(this.testTitle, titleTestUIModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, formattedRemainingTime);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The status value may be null here; it is passed to the adapter unchanged.
            AllBindingAdapters.loadImageStatusImage(this.testIcon, viewModelCurrentStatusValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The title color changes only on a full refresh, never on a model change.
            this.testTitle.setTextColor(testTitleTextColor);
        }
    }

}

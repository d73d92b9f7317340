/*
 * Binds one test-list row header to two sources: a test view model that exposes progress,
 * percentage and remaining time as LiveData and status as a StateFlow, and a UI model that holds
 * the title, subtitle, theme config and collapsibility. The setters and the observer callbacks
 * only set bits in the shared dirty-flag word under the object lock and then request a rebind.
 * executeBindings later takes a copy of that word and clears it, reads again only the sources
 * whose bits are set, registers the observers again and writes the computed values into the views.
 * The flag mapping comment at the end of the class gives the meaning of each bit.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import in.dortavel.diagno.ui.base.BR;
import in.dortavel.diagno.ui.base.R;
import in.dortavel.diagno.ui.base.util.TestItemUtil;

/**
 * Fills the view fields declared by the superclass from a nine-slot bindings array and adds three
 * views of its own: slot 0 is the root, slot 3 is the subtitle text and slot 6 is the
 * remaining-time text.
 */
public class CshTestListItemTopLayoutBindingImpl extends CshTestListItemTopLayoutBinding {

    /**
     * No included layouts are passed to mapBindings, so every slot comes from views inside this
     * layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The barrier is found by its resource id and goes into slot 8, which the superclass
        // constructor receives as the status barrier.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_status_barrier, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * The lock is held for every read and write of this word shown here. The initial all-ones
     * value is replaced with 0x80 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = -1L;
    public CshTestListItemTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 9 slots, index 0 to 8, which the
        // private constructor then casts to the view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CshTestListItemTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 5 is the number of observed local fields and matches localFieldId 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view has its tag cleared once it sits in its slot.
        this.circularProgressBar.setTag(null);
        this.iconStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.testIcon.setTag(null);
        this.testStatus.setTag(null);
        this.testTitle.setTag(null);
        setRootTag(root);
        // The first pass after construction runs with bit 0x80 only, so every view gets its
        // initial value before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask that executeBindings tests. For example, 0x80 &
                // 0xa1 = 0x80 is nonzero, so one call refreshes every view and is also the only
                // trigger for reading the theme colors.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 6 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type fails the cast.
        if (7 == variableId) {
            setTestViewModel((in.dortavel.diagno.core.viewmodels.BaseTestViewModel) variable);
        }
        else if (6 == variableId) {
            setTestUIModel((in.dortavel.diagno.ui.base.models.TestUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestViewModel(@Nullable in.dortavel.diagno.core.viewmodels.BaseTestViewModel TestViewModel) {
        // Bit 0x20 is present in masks 0xa1, 0xa2, 0xa4, 0xf8, 0xb0 and 0xe8, so a new view model
        // makes the next pass reread every view-model source and move every observer to it.
        this.mTestViewModel = TestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTestUIModel(@Nullable in.dortavel.diagno.ui.base.models.TestUIModel TestUIModel) {
        // Bit 0x40 appears only in masks 0xf8, 0xc0 and 0xe8, so a new UI model refreshes the
        // texts, theme-derived colors, icon, visibilities and collapse state, but not progress or
        // status.
        this.mTestUIModel = TestUIModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or
        // updateStateFlowRegistration in executeBindings. Slots 0 and 3 both observe isInProgress
        // but mark different bits, so each change refreshes both the style and the visibility
        // logic.
        switch (localFieldId) {
            case 0 :
                return onChangeTestViewModelIsInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTestViewModelPercentage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTestViewModelCurrentStatus((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 3 :
                return onChangeTestViewModelIsInProgress1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTestViewModelRemainingTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestViewModelIsInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> TestViewModelIsInProgress, int fieldId) {
        // Only a whole-value change (BR._all) counts. Bit 0x1 is tested only by mask 0xa1, so this
        // refreshes just the icon and title styles.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestViewModelPercentage(androidx.lifecycle.LiveData<java.lang.Integer> TestViewModelPercentage, int fieldId) {
        // Bit 0x2 feeds mask 0xa2 only, which resets the progress value on iconStatus.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestViewModelCurrentStatus(kotlinx.coroutines.flow.StateFlow TestViewModelCurrentStatus, int fieldId) {
        // Bit 0x4 feeds mask 0xa4 only, which reloads the status image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestViewModelIsInProgress1(androidx.lifecycle.LiveData<java.lang.Boolean> TestViewModelIsInProgress, int fieldId) {
        // Bit 0x8 is in masks 0xf8 and 0xe8 but not 0xb0, so a change in progress state recomputes
        // the collapse and hide visibility without formatting the timer text again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestViewModelRemainingTime(androidx.lifecycle.LiveData<java.lang.Integer> TestViewModelRemainingTime, int fieldId) {
        // Bit 0x10 is in masks 0xf8 and 0xb0, so a change in remaining time both formats the timer
        // text again and recomputes whether the progress bar hides.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so any change that arrives during
            // this pass sets new bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> testViewModelIsInProgress = null;
        java.lang.Boolean testViewModelIsInProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> testViewModelPercentage = null;
        int testViewModelPercentageUnboxed = 0;
        kotlinx.coroutines.flow.StateFlow testViewModelCurrentStatus = null;
        in.dortavel.diagno.core.types.DiagnoState testViewModelCurrentStatusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> testViewModelIsInProgress1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> testViewModelRemainingTime = null;
        boolean isInProgressUnboxed = false;
        int remainingTimeUnboxed = 0;
        java.lang.String formattedNumberRemainingTimeValue = null;
        // Both models are read once into locals so the whole pass works from one consistent pair,
        // even if a setter runs at the same time.
        in.dortavel.diagno.core.viewmodels.BaseTestViewModel testViewModel = mTestViewModel;
        in.dortavel.diagno.ui.base.models.TestUIModel testUIModel = mTestUIModel;
        in.dortavel.diagno.ui.base.theme.ColorPalette colors = null;
        int colorsGetCardTitle = 0;
        java.lang.String testUIModelTitle = null;
        in.dortavel.diagno.ui.base.models.ThemeConfigModel testUIModelThemeConfig = null;
        java.lang.String subTitle = null;
        int timerTrackColor = 0;
        int bgColorFromTheme = 0;
        java.lang.Boolean testUIModelIsCollapsible = null;
        boolean collapsed = false;
        int testStatusVisibility = 0;
        boolean toHide = false;
        int circularProgressBarVisibility = 0;

        // Mask 0xff covers bits 0 to 7, which is every bit that can start work on the view model.
        if ((dirtyFlags & 0xffL) != 0) {


                if ((dirtyFlags & 0xa1L) != 0) {

                        if (testViewModel != null) {
                            // read testViewModel.isInProgress()
                            testViewModelIsInProgress = testViewModel.isInProgress();
                        }
                    // Registration runs even when the view model is null, so slot 0 always matches
                    // the current view model.
                    updateLiveDataRegistration(0, testViewModelIsInProgress);


                        if (testViewModelIsInProgress != null) {
                            // read testViewModel.isInProgress().getValue()
                            testViewModelIsInProgressGetValue = testViewModelIsInProgress.getValue();
                        }
                }
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (testViewModel != null) {
                            // read testViewModel.getPercentage()
                            testViewModelPercentage = testViewModel.getPercentage();
                        }
                    updateLiveDataRegistration(1, testViewModelPercentage);


                        // read safeUnbox(testViewModel.getPercentage().getValue())
                        testViewModelPercentageUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(testViewModelPercentage != null ? testViewModelPercentage.getValue() : null);
                }
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (testViewModel != null) {
                            // read testViewModel.getCurrentStatus()
                            testViewModelCurrentStatus = testViewModel.getCurrentStatus();
                        }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, testViewModelCurrentStatus);


                        if (testViewModelCurrentStatus != null) {
                            // read testViewModel.getCurrentStatus().getValue()
                            testViewModelCurrentStatusGetValue = (in.dortavel.diagno.core.types.DiagnoState) testViewModelCurrentStatus.getValue();
                        }
                }
                // isInProgress and remaining time are read together because both the collapse and
                // hide decisions need them. Missing values become false and 0 after unboxing.
                if ((dirtyFlags & 0xf8L) != 0) {

                        if (testViewModel != null) {
                            // read testViewModel.isInProgress()
                            testViewModelIsInProgress1 = testViewModel.isInProgress();
                            // read testViewModel.getRemainingTime()
                            testViewModelRemainingTime = testViewModel.getRemainingTime();
                        }
                    updateLiveDataRegistration(3, testViewModelIsInProgress1);
                    updateLiveDataRegistration(4, testViewModelRemainingTime);


                        // read safeUnbox(testViewModel.isInProgress().getValue())
                        isInProgressUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(testViewModelIsInProgress1 != null ? testViewModelIsInProgress1.getValue() : null);
                        // read safeUnbox(testViewModel.getRemainingTime().getValue())
                        remainingTimeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(testViewModelRemainingTime != null ? testViewModelRemainingTime.getValue() : null);

                    // Formatting runs only for bits 0x10, 0x20 or 0x80. For example, flags of 0x8
                    // give 0x8 & 0xb0 = 0, so it is skipped, while 0x10 gives 0x10 and it runs.
                    if ((dirtyFlags & 0xb0L) != 0) {
                        // read TestItemUtil.getFormattedNumber(safeUnbox(testViewModel.getRemainingTime().getValue()))
                        formattedNumberRemainingTimeValue = TestItemUtil.getFormattedNumber(remainingTimeUnboxed);
                    }
                }
        }
        // Theme colors are read only when bit 0x80 is set, so neither setter refreshes them and
        // only invalidateAll does.
        if ((dirtyFlags & 0x80L) != 0) {

                // read Theme.getColors()
                colors = in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors();


                if (colors != null) {
                    // read Theme.getColors().getCardTitle()
                    colorsGetCardTitle = colors.getCardTitle();
                }
        }
        if ((dirtyFlags & 0xf8L) != 0) {
                // With a null UI model the title, subtitle and theme config stay null, and
                // TestItemUtil still receives that null config to compute both colors.
                if ((dirtyFlags & 0xc0L) != 0) {

                        if (testUIModel != null) {
                            // read testUIModel.title
                            testUIModelTitle = testUIModel.getTitle();
                            // read testUIModel.themeConfig
                            testUIModelThemeConfig = testUIModel.getThemeConfig();
                            // read testUIModel.subTitle
                            subTitle = testUIModel.getSubTitle();
                        }

                        // read TestItemUtil.getTimerTrackColor(getRoot().getContext(), testUIModel.themeConfig)
                        timerTrackColor = TestItemUtil.getTimerTrackColor(getRoot().getContext(), testUIModelThemeConfig);
                        // read TestItemUtil.getBgColorFromTheme(getRoot().getContext(), testUIModel.themeConfig)
                        bgColorFromTheme = TestItemUtil.getBgColorFromTheme(getRoot().getContext(), testUIModelThemeConfig);
                }

                // Collapsibility is read on any 0xf8 pass and stays null when there is no UI
                // model. The null is passed to TestItemUtil as is.
                if (testUIModel != null) {
                    // read testUIModel.isCollapsible()
                    testUIModelIsCollapsible = testUIModel.isCollapsible();
                }
                // For mask 0xe8 (progress slot 3, view model, UI model or initial pass),
                // TestItemUtil decides the collapse state. testStatus becomes VISIBLE when
                // collapsed and GONE otherwise.
                if ((dirtyFlags & 0xe8L) != 0) {

                        // read TestItemUtil.isCollapsed(safeUnbox(testViewModel.isInProgress().getValue()), testUIModel.isCollapsible())
                        collapsed = TestItemUtil.isCollapsed(isInProgressUnboxed, testUIModelIsCollapsible);

                    if((dirtyFlags & 0xe8L) != 0) {
                        if(collapsed) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read collapsed ? View.VISIBLE : View.GONE
                        testStatusVisibility = ((collapsed) ? (View.VISIBLE) : (View.GONE));
                }

                    // read TestItemUtil.isToHide(safeUnbox(testViewModel.isInProgress().getValue()), testUIModel.isCollapsible(), safeUnbox(testViewModel.getRemainingTime().getValue()))
                    toHide = TestItemUtil.isToHide(isInProgressUnboxed, testUIModelIsCollapsible, remainingTimeUnboxed);
                if ((dirtyFlags & 0xf8L) != 0) {
                    if(toHide) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read toHide ? View.GONE : View.VISIBLE
                    circularProgressBarVisibility = ((toHide) ? (View.GONE) : (View.VISIBLE));
        }
        // TestItemUtil.isToHide combines in-progress, collapsibility and remaining time. When it
        // returns true the circular bar is GONE, otherwise it is VISIBLE.
        if ((dirtyFlags & 0xf8L) != 0) {

            this.circularProgressBar.setVisibility(circularProgressBarVisibility);
        }
        // The unboxed percentage goes to iconStatus, so a missing value resets it to 0.
        if ((dirtyFlags & 0xa2L) != 0) {

            this.iconStatus.setProgress(testViewModelPercentageUnboxed);
        }
        // bgColorFromTheme sets both the indicator color and the remaining-time text color, so the
        // two always change together when the UI model changes.
        if ((dirtyFlags & 0xc0L) != 0) {

            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.progressIndicatorColor(this.iconStatus, bgColorFromTheme);
            this.iconStatus.setTrackColor(timerTrackColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subTitle);
            this.mboundView6.setTextColor(bgColorFromTheme);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.loadImageFromTheme(this.testIcon, testUIModelThemeConfig);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testTitle, testUIModelTitle);
        }
        // The card-title color from the theme goes to the title and the subtitle, but only on the
        // 0x80 pass.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView3.setTextColor(colorsGetCardTitle);
            this.testTitle.setTextColor(colorsGetCardTitle);
        }
        // The timer text is written only on the same bits that caused it to be formatted, so the
        // text and the formatted value never get out of step.
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, formattedNumberRemainingTimeValue);
        }
        // The raw Boolean, which may be null, goes to both style adapters so the icon and the
        // title change appearance together.
        if ((dirtyFlags & 0xa1L) != 0) {

            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.updateImageViewStyle(this.testIcon, testViewModelIsInProgressGetValue);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.updateTextViewStyle(this.testTitle, testViewModelIsInProgressGetValue);
        }
        // The testStatus visibility is written for mask 0xe8, the same mask that computed it.
        if ((dirtyFlags & 0xe8L) != 0) {

            this.testStatus.setVisibility(testStatusVisibility);
        }
        // The status image loads from the StateFlow value taken in this pass, which is null when
        // there is no view model.
        if ((dirtyFlags & 0xa4L) != 0) {

            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.loadImageStatusImage(this.testStatus, testViewModelCurrentStatusGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): testViewModel.isInProgress()
        flag 1 (0x2L): testViewModel.getPercentage()
        flag 2 (0x4L): testViewModel.getCurrentStatus()
        flag 3 (0x8L): testViewModel.isInProgress()
        flag 4 (0x10L): testViewModel.getRemainingTime()
        flag 5 (0x20L): testViewModel
        flag 6 (0x40L): testUIModel
        flag 7 (0x80L): null
        flag 8 (0x100L): collapsed is false
        flag 9 (0x200L): collapsed is true
        flag 10 (0x400L): toHide is false
        flag 11 (0x800L): toHide is true
    flag mapping end*/
}

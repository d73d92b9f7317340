/*
 * Binds a sensor help header layout to two variables, a test view model and a test UI model.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, reads only the values whose bits are set, and
 * pushes them into the views. The view model supplies four observed LiveData slots: the
 * in-progress state twice, the percentage and the remaining time. The UI model supplies the title,
 * subtitle and theme config. The constructor calls invalidateAll, so the first pass fills every
 * view.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.dortavel.diagno.sensors.ui.BR;
import in.dortavel.diagno.sensors.ui.R;

public class CshSensorHelpTopLayoutBindingImpl extends CshSensorHelpTopLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the barrier is located by its resource id, at slot 7 of the eight-entry bindings
        // array; the other views are found through the tags the layout gives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.percentage_end_barrier, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView subTitleView;
    @NonNull
    private final android.widget.TextView percentageView;

    public CshSensorHelpTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of eight views, indexed as the casts below
        // expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CshSensorHelpTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the number of LiveData slots (0 to 3) that onFieldChange and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers used to find these views; the barrier at slot 7 is
        // not touched because it was found by id.
        this.circularProgressBar.setTag(null);
        this.iconStatus.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTitleView = (android.widget.TextView) bindings[3];
        this.subTitleView.setTag(null);
        this.percentageView = (android.widget.TextView) bindings[5];
        this.percentageView.setTag(null);
        this.testIcon.setTag(null);
        this.testTitle.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Starts with only bit 0x40 set; every mask in executeBindings includes 0x40, so the first
        // pass computes and applies all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than adding to them, since 0x40 alone already
                // selects every block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a lone variable or LiveData bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 7 and 6 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        boolean variableSet = true;
        // 7: testViewModel, 6: testUIModel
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
        // Only bit 0x10 is set. Masks 0x51, 0x52, 0x7c and 0x58 all contain 0x10, so
        // executeBindings reads every LiveData from the new view model and replaces the old
        // registrations.
        this.mTestViewModel = TestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTestUIModel(@Nullable in.dortavel.diagno.ui.base.models.TestUIModel TestUIModel) {
        // Bit 0x20 selects the 0x60 block (title, subtitle, theme colors) and also the 0x7c block,
        // because isToHide depends on isCollapsible.
        this.mTestUIModel = TestUIModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slots 0 and 2 both watch
        // isInProgress but feed different views, so each has its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeTestViewModelIsInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTestViewModelPercentage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTestViewModelIsInProgressAlt((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTestViewModelRemainingTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestViewModelIsInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> TestViewModelIsInProgress, int fieldId) {
        // Only a whole-value notification (BR._all) marks bit 0x1; any other field id returns
        // false, so the binding is not treated as dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestViewModelPercentage(androidx.lifecycle.LiveData<java.lang.Integer> TestViewModelPercentage, int fieldId) {
        // Same rule as above; bit 0x2 reruns the percentage read and the iconStatus progress.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestViewModelIsInProgressAlt(androidx.lifecycle.LiveData<java.lang.Boolean> TestViewModelIsInProgressAlt, int fieldId) {
        // Same rule; bit 0x4 reruns the visibility calculation but not the remaining-time text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestViewModelRemainingTime(androidx.lifecycle.LiveData<java.lang.Integer> TestViewModelRemainingTime, int fieldId) {
        // Same rule; bit 0x8 reruns both the visibility calculation and the remaining-time text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives while the
            // views are updating sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.dortavel.diagno.core.viewmodels.BaseTestViewModel testViewModel = mTestViewModel;
        java.lang.Boolean testViewModelIsInProgressGetValue = null;
        java.lang.Integer testViewModelGetPercentageValue = null;
        int testViewModelPercentageSafeUnbox = 0;
        java.lang.Boolean testViewModelIsInProgressAltGetValue = null;
        java.lang.Integer testViewModelGetRemainingTimeValue = null;
        in.dortavel.diagno.ui.base.models.TestUIModel testUIModel = mTestUIModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> testViewModelIsInProgress = null;
        int testViewModelRemainingTimeSafeUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> testViewModelPercentage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> testViewModelIsInProgressAlt = null;
        androidx.lifecycle.LiveData<java.lang.Integer> testViewModelRemainingTime = null;
        java.lang.String testViewModelRemainingTimeGetDataViewModelFormattedNumber = null;
        boolean testViewModelIsInProgressAltSafeUnboxTestViewModelIsInProgressAlt = false;
        boolean isToHide;
        int circularProgressBarVisibility = 0;
        int timerTrackColor = 0;
        int bgColorFromTheme = 0;

        // 0x7f is the union of bits 0x1 through 0x40; the derived bits 0x80 and 0x100 lie outside
        // it.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 means full invalidation, a new view model, or an isInProgress change in slot 0.
            // The raw Boolean read here stays null when the view model, its LiveData or its value
            // is null.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (testViewModel != null) {
                        // read testViewModel.isInProgress
                        testViewModelIsInProgress = testViewModel.isInProgress();
                    }
                    // Registered again on every pass through this block, so slot 0 follows
                    // whatever LiveData the current view model returns, including none when the
                    // model is null.
                    updateLiveDataRegistration(0, testViewModelIsInProgress);


                    if (testViewModelIsInProgress != null) {
                        // read testViewModel.isInProgress.getValue()
                        testViewModelIsInProgressGetValue = testViewModelIsInProgress.getValue();
                    }
            }
            // 0x52 means full invalidation, a new view model, or a percentage change. safeUnbox
            // turns a missing value into 0, so the indicator then shows no progress.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (testViewModel != null) {
                        // read testViewModel.percentage
                        testViewModelPercentage = testViewModel.getPercentage();
                    }
                    updateLiveDataRegistration(1, testViewModelPercentage);


                    if (testViewModelPercentage != null) {
                        // read testViewModel.percentage.getValue()
                        testViewModelGetPercentageValue = testViewModelPercentage.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(testViewModel.percentage.getValue())
                    testViewModelPercentageSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(testViewModelGetPercentageValue);
            }
            // 0x7c adds the UI model bit 0x20 and slots 2 and 3, because visibility depends on the
            // in-progress state, the remaining time and isCollapsible together. Both LiveData
            // values are read again even when only one of them changed.
            if ((dirtyFlags & 0x7cL) != 0) {

                    if (testViewModel != null) {
                        // read testViewModel.isInProgress
                        testViewModelIsInProgressAlt = testViewModel.isInProgress();
                        // read testViewModel.remainingTime
                        testViewModelRemainingTime = testViewModel.getRemainingTime();
                    }
                    updateLiveDataRegistration(2, testViewModelIsInProgressAlt);
                    updateLiveDataRegistration(3, testViewModelRemainingTime);


                    if (testViewModelIsInProgressAlt != null) {
                        // read testViewModel.isInProgress.getValue()
                        testViewModelIsInProgressAltGetValue = testViewModelIsInProgressAlt.getValue();
                    }
                    if (testViewModelRemainingTime != null) {
                        // read testViewModel.remainingTime.getValue()
                        testViewModelGetRemainingTimeValue = testViewModelRemainingTime.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(testViewModel.isInProgress.getValue())
                    testViewModelIsInProgressAltSafeUnboxTestViewModelIsInProgressAlt = androidx.databinding.ViewDataBinding.safeUnbox(testViewModelIsInProgressAltGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(testViewModel.remainingTime.getValue())
                    testViewModelRemainingTimeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(testViewModelGetRemainingTimeValue);

                // The nested mask 0x58 leaves out 0x4 and 0x20. A change to the in-progress state
                // or to the UI model alone recomputes visibility but keeps the current
                // remaining-time text; for example, dirtyFlags 0x20 passes 0x7c but not 0x58.
                if((dirtyFlags & 0x58L) != 0) {

                        // read in.dortavel.diagno.ui.base.util.TestItemUtil.getFormattedNumber(testViewModel.remainingTime.getValue())
                        testViewModelRemainingTimeGetDataViewModelFormattedNumber = in.dortavel.diagno.ui.base.util.TestItemUtil.getFormattedNumber(testViewModelRemainingTimeSafeUnbox);
                }
            }
        }
        int colorsCardTitle = 0;
        // The card title color comes from the shared theme and is read only on full invalidation
        // (0x40); setting new models does not apply it again.
        if ((dirtyFlags & 0x40L) != 0) {

                // read in.dortavel.diagno.ui.base.theme.CshTheme.getColors()
                in.dortavel.diagno.ui.base.theme.ColorPalette colors = in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors();


                if (colors != null) {
                    // read in.dortavel.diagno.ui.base.theme.CshTheme.getColors().getCardTitle()
                    colorsCardTitle = colors.getCardTitle();
                }
        }
        // isToHide is assigned and read only inside this block, and null is passed for
        // isCollapsible when testUIModel is null. true hides the progress bar with View.GONE;
        // false shows it with View.VISIBLE.
        if ((dirtyFlags & 0x7cL) != 0) {

                // read in.dortavel.diagno.ui.base.util.TestItemUtil.isToHide(androidx.databinding.ViewDataBinding.safeUnbox(testViewModel.isInProgress.getValue()), testUIModel.isCollapsible(), androidx.databinding.ViewDataBinding.safeUnbox(testViewModel.remainingTime.getValue()))
                isToHide = in.dortavel.diagno.ui.base.util.TestItemUtil.isToHide(testViewModelIsInProgressAltSafeUnboxTestViewModelIsInProgressAlt, (testUIModel != null) ? testUIModel.isCollapsible() : null, testViewModelRemainingTimeSafeUnbox);
            if((dirtyFlags & 0x7cL) != 0) {
                if(isToHide) {
                        // Marks the local copy with the bit the flag mapping assigns to View.GONE
                        // (0x100) or View.VISIBLE (0x80); mDirtyFlags is not changed.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read in.dortavel.diagno.ui.base.util.TestItemUtil.isToHide(androidx.databinding.ViewDataBinding.safeUnbox(testViewModel.isInProgress.getValue()), testUIModel.isCollapsible(), androidx.databinding.ViewDataBinding.safeUnbox(testViewModel.remainingTime.getValue())) ? View.GONE : View.VISIBLE
            circularProgressBarVisibility = (isToHide) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        java.lang.String testUIModelGetTitle = null;
        in.dortavel.diagno.ui.base.models.ThemeConfigModel testUIModelGetThemeConfig = null;
        java.lang.String testUIModelGetSubTitle = null;

        // The theme colors are computed even when testUIModel is null; in that case a null theme
        // config is passed to TestItemUtil.
        if ((dirtyFlags & 0x60L) != 0) {





                if (testUIModel != null) {
                    // read testUIModel.getTitle()
                    testUIModelGetTitle = testUIModel.getTitle();
                    // read testUIModel.getThemeConfig()
                    testUIModelGetThemeConfig = testUIModel.getThemeConfig();
                    // read testUIModel.getSubTitle()
                    testUIModelGetSubTitle = testUIModel.getSubTitle();
                }


                // read in.dortavel.diagno.ui.base.util.TestItemUtil.getTimerTrackColor(getRoot().getContext(), testUIModel.getThemeConfig())
                timerTrackColor = in.dortavel.diagno.ui.base.util.TestItemUtil.getTimerTrackColor(getRoot().getContext(), testUIModelGetThemeConfig);
                // read in.dortavel.diagno.ui.base.util.TestItemUtil.getBgColorFromTheme(getRoot().getContext(), testUIModel.getThemeConfig())
                bgColorFromTheme = in.dortavel.diagno.ui.base.util.TestItemUtil.getBgColorFromTheme(getRoot().getContext(), testUIModelGetThemeConfig);
        }
        // Each setter below runs under the same mask used to compute its value, so a view is
        // updated only when its inputs may have changed.
        if ((dirtyFlags & 0x7cL) != 0) {

            this.circularProgressBar.setVisibility(circularProgressBarVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.iconStatus.setProgress(testViewModelPercentageSafeUnbox);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // bgColorFromTheme colors both the progress indicator and the percentage text.
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.progressIndicatorColor(this.iconStatus, bgColorFromTheme);
            this.iconStatus.setTrackColor(timerTrackColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, testUIModelGetSubTitle);
            this.percentageView.setTextColor(bgColorFromTheme);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.loadImageFromTheme(this.testIcon, testUIModelGetThemeConfig);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testTitle, testUIModelGetTitle);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.subTitleView.setTextColor(colorsCardTitle);
            this.testTitle.setTextColor(colorsCardTitle);
        }
        // percentageView shows the formatted remaining time, not the percentage; the percentage
        // only drives iconStatus.
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentageView, testViewModelRemainingTimeGetDataViewModelFormattedNumber);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Receives the raw Boolean from slot 0 rather than the unboxed value, so a null state
            // reaches the adapters unchanged.
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.updateImageViewStyle(this.testIcon, testViewModelIsInProgressGetValue);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.updateTextViewStyle(this.testTitle, testViewModelIsInProgressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testViewModel.isInProgress
        flag 1 (0x2L): testViewModel.percentage
        flag 2 (0x4L): testViewModel.isInProgress
        flag 3 (0x8L): testViewModel.remainingTime
        flag 4 (0x10L): testViewModel
        flag 5 (0x20L): testUIModel
        flag 6 (0x40L): null
        flag 7 (0x80L): android.view.View.VISIBLE
        flag 8 (0x100L): android.view.View.GONE
    flag mapping end*/
}

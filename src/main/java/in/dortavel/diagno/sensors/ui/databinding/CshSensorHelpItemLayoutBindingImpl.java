/*
 * Drives the sensor help list item, whose eight view slots include two child bindings for the
 * included top and body layouts. executeBindings passes the test UI model to both children and
 * shows its message below them. It tints that message from the theme and collapses the tag holder
 * according to the view model's in-progress LiveData. Changes arrive through the two setters or
 * through three observed slots, and each sets a bit in mDirtyFlags under the instance lock.
 * executeBindings consumes those bits and then runs the children's pending bindings. The lifecycle
 * owner and invalidation are both forwarded to the two children.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CshSensorHelpItemLayoutBindingImpl extends CshSensorHelpItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the eight slots. The view in slot 1 includes the top
        // layout, whose binding lands in slot 5. The view in slot 3 includes the body layout,
        // whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"csh_sensor_help_top_layout"},
            new int[] {5},
            new int[] {in.dortavel.diagno.sensors.ui.R.layout.csh_sensor_help_top_layout});
        sIncludes.setIncludes(3, 
            new String[] {"csh_test_list_item_body_layout"},
            new int[] {6},
            new int[] {in.dortavel.diagno.ui.base.R.layout.csh_test_list_item_body_layout});
        // bodyFooter has an id but no expression, so it is located by id into slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.dortavel.diagno.sensors.ui.R.id.bodyFooter, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CshSensorHelpItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CshSensorHelpItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots match onFieldChange: 0 is bodyLayout, 1 is topLayout, and 2 is the
        // isInProgress LiveData.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (in.dortavel.diagno.ui.base.databinding.CshTestListItemBodyLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (in.dortavel.diagno.sensors.ui.databinding.CshSensorHelpTopLayoutBinding) bindings[5]
            );
        this.bodyFrame.setTag(null);
        // Attaches the body child binding to this parent, as is done for topLayout below.
        setContainedBinding(this.bodyLayout);
        this.bottomHelpText.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagHolder.setTag(null);
        setContainedBinding(this.topLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every guard in executeBindings (0x3c, 0x30, 0x28
                // and 0x20) contains it, so every block runs. The children are invalidated as
                // well.
                mDirtyFlags = 0x20L;
        }
        topLayout.invalidateAll();
        bodyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding's own flags are set or if either child has pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        if (bodyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 7 and 6 are the same ones each setter passes to notifyPropertyChanged. An
        // unknown id leaves variableSet false.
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
    public void setTestUIModel(@Nullable in.dortavel.diagno.ui.base.models.TestUIModel TestUIModel) {
        this.mTestUIModel = TestUIModel;
        synchronized(this) {
            // Bit 0x10 triggers the 0x30 and 0x3c blocks: the message, both children's UI model,
            // and the collapse state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTestViewModel(@Nullable in.dortavel.diagno.core.viewmodels.BaseTestViewModel TestViewModel) {
        this.mTestViewModel = TestViewModel;
        synchronized(this) {
            // Bit 0x8 triggers the 0x28 and 0x3c blocks: topLayout's view model and the collapse
            // state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values follow the slot order given in the constructor. Each handler
        // acts only on fieldId 0, setting its bit and returning true so that a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeBodyLayout((in.dortavel.diagno.ui.base.databinding.CshTestListItemBodyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTopLayout((in.dortavel.diagno.sensors.ui.databinding.CshSensorHelpTopLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTestViewModelIsInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBodyLayout(in.dortavel.diagno.ui.base.databinding.CshTestListItemBodyLayoutBinding BodyLayout, int fieldId) {
        // No guard in executeBindings tests 0x1 or 0x2, so these bits only mark this binding as
        // dirty. The child's own work runs through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopLayout(in.dortavel.diagno.sensors.ui.databinding.CshSensorHelpTopLayoutBinding TopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls inside 0x3c, so a new in-progress value recomputes the collapse state.
     */
    private boolean onChangeTestViewModelIsInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> TestViewModelIsInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that LiveData used inside the children is observed with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
        bodyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when a model is absent: null Booleans, colour 0, and not collapsed.
        java.lang.Boolean testViewModelIsInProgressGetValue = null;
        java.lang.Boolean testUIModelIsCollapsible = null;
        java.lang.String testUIModelGetMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> testViewModelIsInProgress = null;
        in.dortavel.diagno.core.viewmodels.BaseTestViewModel testViewModel = mTestViewModel;
        int cshThemeColorsSubTitle = 0;
        boolean testItemUtilIsCollapsed = false;
        in.dortavel.diagno.ui.base.models.TestUIModel testUIModel = mTestUIModel;

        // 0x3c combines 0x4, 0x8, 0x10 and 0x20. For example, if only isInProgress changes (0x4),
        // the collapse is recomputed but the 0x30 message block is skipped.
        if ((dirtyFlags & 0x3cL) != 0) {

                // read testViewModel.isInProgress
                testViewModelIsInProgress = (testViewModel != null) ? testViewModel.isInProgress() : null;
                // Moves the observation in slot 2 to the current LiveData, replacing any earlier
                // one; with null, nothing is observed.
                updateLiveDataRegistration(2, testViewModelIsInProgress);

                // read testUIModel.isCollapsible()
                testUIModelIsCollapsible = (testUIModel != null) ? testUIModel.isCollapsible() : null;

                // read in.dortavel.diagno.ui.base.util.TestItemUtil.isCollapsed(safeUnbox(testViewModel.isInProgress.getValue()), testUIModel.isCollapsible())
                testViewModelIsInProgressGetValue = (testViewModelIsInProgress != null) ? testViewModelIsInProgress.getValue() : null;
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData counts as not in progress.
                testItemUtilIsCollapsed = in.dortavel.diagno.ui.base.util.TestItemUtil.isCollapsed(androidx.databinding.ViewDataBinding.safeUnbox(testViewModelIsInProgressGetValue), testUIModelIsCollapsible);
        // 0x30 is a subset of 0x3c, so nesting this check here never skips a needed message
        // update.
        if ((dirtyFlags & 0x30L) != 0) {
            // read in.dortavel.diagno.ui.base.util.TestItemUtil.getMessage(testUIModel, null)
            testUIModelGetMessage = in.dortavel.diagno.ui.base.util.TestItemUtil.getMessage(testUIModel, null);
        }
        }
        // The palette is read only on a full refresh, so later theme changes recolour the text
        // only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            // read in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors()
            in.dortavel.diagno.ui.base.theme.ColorPalette cshThemeColors = in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors();

            if (cshThemeColors != null) {
                // read in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors().subTitle
                cshThemeColorsSubTitle = cshThemeColors.getSubTitle();
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {

            // Bits 0x10 or 0x20 push the UI model into both children and bind its message to
            // bottomHelpText.
            this.bodyLayout.setTestUIModel(testUIModel);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.bindResultMessage(this.bottomHelpText, testUIModelGetMessage);
            this.topLayout.setTestUIModel(testUIModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.bottomHelpText.setTextColor(cshThemeColorsSubTitle);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.collapseAnimation(this.tagHolder, (testItemUtilIsCollapsed));
        }
        // Only topLayout receives the view model; bodyLayout receives the UI model alone.
        if ((dirtyFlags & 0x28L) != 0) {

            this.topLayout.setTestViewModel(testViewModel);
        }
        // The children run after their variables are set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(topLayout);
        executeBindingsOn(bodyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bodyLayout
        flag 1 (0x2L): topLayout
        flag 2 (0x4L): testViewModel.isInProgress
        flag 3 (0x8L): testViewModel
        flag 4 (0x10L): testUIModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}

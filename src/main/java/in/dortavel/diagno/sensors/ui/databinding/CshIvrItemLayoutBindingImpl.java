/*
 * Binds one list item: a result animation, a collapsible tag holder, help and skip texts, theme
 * colours, and three included layouts (top, body and input) that it feeds with the same models.
 * Changes arrive through the two setters, through observed LiveData for result code and progress,
 * and through invalidateAll. Each of these sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots the bits and recomputes only the values whose masks match. It writes
 * them to the views and finally runs the three nested bindings. setLifecycleOwner and
 * invalidateAll pass through to the nested bindings so all four stay in step.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.diagno.ui.base.util.TestItemUtil;
import in.dortavel.cec.app.R;

public class CshIvrItemLayoutBindingImpl extends CshIvrItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: root 0, tagged views 1 to 7, included bindings 8 to 10 and the
        // id-only footer 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);

        // Each entry ties an include to its parent view's slot and to its own binding slot. The
        // top layout sits in slot 1 (mainLayout) and lands in 8, the body layout goes from 3 to 9,
        // and the input layout from 5 to 10.
        sIncludes.setIncludes(1,
            new String[]{"csh_test_list_item_top_layout"},
            new int[]{8},
            new int[]{R.layout.csh_test_list_item_top_layout});
        sIncludes.setIncludes(3,
            new String[]{"csh_test_list_item_body_layout"},
            new int[]{9},
            new int[]{R.layout.csh_test_list_item_body_layout});
        sIncludes.setIncludes(5,
            new String[]{"csh_ivr_input_layout"},
            new int[]{10},
            new int[]{R.layout.csh_ivr_input_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bodyFooter, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CshIvrItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CshIvrItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches local field ids 0 to 4, which onFieldChange handles.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (in.dortavel.diagno.ui.base.databinding.CshTestListItemBodyLayoutBinding) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (in.dortavel.diagno.sensors.ui.databinding.CshIvrInputLayoutBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[7]
            , (in.dortavel.diagno.ui.base.databinding.CshTestListItemTopLayoutBinding) bindings[8]
            );
        this.bodyFrame.setTag(null);
        // Registers each nested binding with this one. A rebind it requests then goes through this
        // binding and runs from executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.bodyLayout);
        this.bottomHelpText.setTag(null);
        setContainedBinding(this.cshIvrRoot);
        this.cshIvrRootContainer.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultView.setTag(null);
        this.tagHolder.setTag(null);
        this.testSkip.setTag(null);
        setContainedBinding(this.topLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 falls inside every mask executeBindings tests (0xf1, 0xa1, 0xf0, 0xc0, 0xa0
                // and 0x80), so one invalidate recomputes every value, not only the theme colours.
                mDirtyFlags = 0x80L;
        }
        // Nested bindings are invalidated separately because this class's bits do not cover their
        // own flags.
        topLayout.invalidateAll();
        bodyLayout.invalidateAll();
        cshIvrRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in a nested binding counts too, since those bindings run as part of this
        // binding's pass.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        if (bodyLayout.hasPendingBindings()) {
            return true;
        }
        if (cshIvrRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable ids, 7 and 6, as the input layout binding; any other id returns
        // false.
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
        this.mTestViewModel = TestViewModel;
        synchronized(this) {
            // 0x20 matches masks 0xf1, 0xa1, 0xf0 and 0xa0. The result animation, the collapse
            // state and the top layout's view model are recomputed, but texts and colours are not.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTestUIModel(@Nullable in.dortavel.diagno.ui.base.models.TestUIModel TestUIModel) {
        this.mTestUIModel = TestUIModel;
        synchronized(this) {
            // 0x40 matches 0xf1, 0xf0 and 0xc0. The collapse state, help message and skip text are
            // recomputed, and the model is pushed to all three nested bindings; the result
            // animation is left alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Nested bindings need the same owner, or their own LiveData expressions would not be
        // observed, since LiveData is only observed once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
        bodyLayout.setLifecycleOwner(lifecycleOwner);
        cshIvrRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the result-code LiveData, 1 to 3 are the nested bindings and 4 is the
        // progress LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeTestViewModelResultCode((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeBodyLayout((in.dortavel.diagno.ui.base.databinding.CshTestListItemBodyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTopLayout((in.dortavel.diagno.ui.base.databinding.CshTestListItemTopLayoutBinding) object, fieldId);
            case 3 :
                return onChangeCshIvrRoot((in.dortavel.diagno.sensors.ui.databinding.CshIvrInputLayoutBinding) object, fieldId);
            case 4 :
                return onChangeTestViewModelIsInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestViewModelResultCode(androidx.lifecycle.LiveData<java.lang.Integer> TestViewModelResultCode, int fieldId) {
        // Only fieldId 0, the whole-object notice that a LiveData update sends, marks the bit.
        // Other ids return false and trigger nothing. Returning true lets the base class schedule
        // a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    private boolean onChangeBodyLayout(in.dortavel.diagno.ui.base.databinding.CshTestListItemBodyLayoutBinding BodyLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bits 0x2, 0x4 and 0x8 match none of the masks in executeBindings, so a nested
                // binding change leads only to executeBindingsOn for the children.
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    private boolean onChangeTopLayout(in.dortavel.diagno.ui.base.databinding.CshTestListItemTopLayoutBinding TopLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }
    private boolean onChangeCshIvrRoot(in.dortavel.diagno.sensors.ui.databinding.CshIvrInputLayoutBinding CshIvrRoot, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
    }
    private boolean onChangeTestViewModelIsInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> TestViewModelIsInProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The models are read once into locals so the whole pass works on one pair of values.
        in.dortavel.diagno.core.viewmodels.BaseTestViewModel testViewModel = mTestViewModel;
        java.lang.Boolean testViewModelIsPassedExpressionTestViewModelIsInProgressTestUIModelIsCollapsibleTestViewModelIsPassedExpressionTestViewModelIsInProgressTestUIModelIsCollapsibleJavaLangBooleanTrueIsSkipExpression = null;
        in.dortavel.diagno.ui.base.models.TestUIModel testUIModel = mTestUIModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> testViewModelIsInProgress = null;
        androidx.lifecycle.LiveData<java.lang.Integer> testViewModelResultCode = null;
        java.lang.Boolean testViewModelResultCodeGetValueBoolean = null;
        boolean testViewModelIsPassedExpression = false;
        boolean testViewModelIsInProgressGetValue = false;
        java.lang.String testItemUtilGetMessageTestUIModelNull = null;
        java.lang.String testItemUtilGetSkipTextTestUIModel = null;

        if ((dirtyFlags & 0xf1L) != 0) {

                if ((dirtyFlags & 0xa1L) != 0) {

                        if (testViewModel != null) {
                            // read TestViewModel.resultCode
                            testViewModelResultCode = testViewModel.getResultCode();
                        }
                        // Re-registers on each pass so a new view model's LiveData replaces the
                        // old one. A null view model passes null, which drops the observer for
                        // slot 0.
                        updateLiveDataRegistration(0, testViewModelResultCode);

                        // read TestItemUtil.getStatusForResultAnim(TestViewModel.resultCode.getValue())
                        testViewModelResultCodeGetValueBoolean = TestItemUtil.getStatusForResultAnim(testViewModelResultCode != null ? testViewModelResultCode.getValue() : null);
                }
                if ((dirtyFlags & 0xf0L) != 0) {

                        if (testViewModel != null) {
                            // read TestViewModel.isPassedExpression
                            testViewModelIsPassedExpression = testViewModel.isPassedExpression();
                            // read TestViewModel.isInProgress
                            testViewModelIsInProgress = testViewModel.isInProgress();
                        }
                        updateLiveDataRegistration(4, testViewModelIsInProgress);

                        // read ((TestViewModel != null) ? TestViewModel.isInProgress.getValue() : null)
                        testViewModelIsInProgressGetValue = safeUnbox(testViewModelIsInProgress != null ? testViewModelIsInProgress.getValue() : null);
                }
        }

        // read (CshTheme.INSTANCE.colors != null) ? (CshTheme.INSTANCE.colors.subTitle) : 0
        int cshThemeInstanceColorsSubTitleCshThemeInstanceColorsPrimary = 0;
        // read (CshTheme.INSTANCE.colors != null) ? (CshTheme.INSTANCE.colors.primary) : 0
        int cshThemeInstanceColorsPrimary = 0;
        if ((dirtyFlags & 0x80L) != 0) {
                // read CshTheme.INSTANCE.colors
                ColorPalette cshThemeInstanceColors = CshTheme.INSTANCE.getColors();
                // With no palette, both colours stay 0, a fully transparent ARGB value.
                if (cshThemeInstanceColors != null) {
                    cshThemeInstanceColorsSubTitleCshThemeInstanceColorsPrimary = cshThemeInstanceColors.getSubTitle();
                    cshThemeInstanceColorsPrimary = cshThemeInstanceColors.getPrimary();
                }
        }

        // This block sits outside the 0xf1 block but reuses the values read there. 0xf0 is a
        // subset of 0xf1, so those reads have already happened whenever this block runs.
        if ((dirtyFlags & 0xf0L) != 0) {
                // read TestUIModel.isCollapsible
                java.lang.Boolean testUIModelIsCollapsible = null;
                if (testUIModel != null) {
                    testUIModelIsCollapsible = testUIModel.isCollapsible();
                }

                // read TestItemUtil.isCollapsedAfterTest(TestViewModel.isPassedExpression, TestViewModel.isInProgress.getValue(), TestUIModel.isCollapsible)
                testViewModelIsPassedExpressionTestViewModelIsInProgressTestUIModelIsCollapsibleTestViewModelIsPassedExpressionTestViewModelIsInProgressTestUIModelIsCollapsibleJavaLangBooleanTrueIsSkipExpression = TestItemUtil.isCollapsedAfterTest(testViewModelIsPassedExpression, testViewModelIsInProgressGetValue, testUIModelIsCollapsible);

                if ((dirtyFlags & 0xc0L) != 0) {
                        // read TestItemUtil.getMessage(TestUIModel, null)
                        testItemUtilGetMessageTestUIModelNull = TestItemUtil.getMessage(testUIModel, null);
                        // read TestItemUtil.getSkipText(TestUIModel)
                        testItemUtilGetSkipTextTestUIModel = TestItemUtil.getSkipText(testUIModel);
                }
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // Pushes the same model into all three nested bindings. cshIvrRoot's setter only
            // stores it, so this starts no extra pass there.
            this.bodyLayout.setTestUIModel(testUIModel);
            AllBindingAdapters.bindResultMessage(this.bottomHelpText, testItemUtilGetMessageTestUIModelNull);
            this.cshIvrRoot.setTestUIModel(testUIModel);
            AllBindingAdapters.bindEventText(this.testSkip, testItemUtilGetSkipTextTestUIModel);
            this.topLayout.setTestUIModel(testUIModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.bottomHelpText.setTextColor(cshThemeInstanceColorsSubTitleCshThemeInstanceColorsPrimary);
            this.testSkip.setTextColor(cshThemeInstanceColorsPrimary);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            AllBindingAdapters.bindResultAnim(this.resultView, testViewModelResultCodeGetValueBoolean);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            AllBindingAdapters.collapseAnimation(this.tagHolder, testViewModelIsPassedExpressionTestViewModelIsInProgressTestUIModelIsCollapsibleTestViewModelIsPassedExpressionTestViewModelIsInProgressTestUIModelIsCollapsibleJavaLangBooleanTrueIsSkipExpression);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Only the top layout takes the view model; the body and input layouts receive the UI
            // model alone.
            this.topLayout.setTestViewModel(testViewModel);
        }
        // Runs last so the nested bindings see the models just pushed to them in this pass.
        executeBindingsOn(topLayout);
        executeBindingsOn(bodyLayout);
        executeBindingsOn(cshIvrRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: testViewModel.resultCode
        0x2L: bodyLayout
        0x4L: topLayout
        0x8L: cshIvrRoot
        0x10L: testViewModel.isInProgress
        0x20L: testViewModel
        0x40L: testUIModel
        0x80L: theme colours
    */
}

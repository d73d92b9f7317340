/*
 * Binds one test list item card to a BaseTestViewModel and a TestUIModel. It passes both models to
 * three included bindings (top, body and bottom) and drives the card's visibility, background,
 * elevation, collapse animation and result animation. Setters, LiveData callbacks and child-change
 * callbacks only set bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes and clears those bits, recomputes only the values whose masks match,
 * and pushes them into views and child bindings. It then runs the children's bindings, and every
 * mask it tests is a union of the bits named in the flag mapping at the end.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CshTestListItemLayoutBindingImpl extends CshTestListItemLayoutBinding {

    /**
     * Describes the nine-slot binding array. Slot 1 holds the top include at slot 5, slot 2 holds
     * the bottom include at slot 7, and slot 3 holds the body include at slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"csh_test_list_item_top_layout"},
            new int[] {5},
            new int[] {in.dortavel.diagno.core.R.layout.csh_test_list_item_top_layout});
        sIncludes.setIncludes(2, 
            new String[] {"csh_test_list_item_bottom_layout"},
            new int[] {7},
            new int[] {in.dortavel.diagno.core.R.layout.csh_test_list_item_bottom_layout});
        sIncludes.setIncludes(3, 
            new String[] {"csh_test_list_item_body_layout"},
            new int[] {6},
            new int[] {in.dortavel.diagno.core.R.layout.csh_test_list_item_body_layout});
        // status_holder has an id but no expressions, so it is mapped by id to slot 8, which the
        // private constructor passes first to the superclass as a FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.dortavel.diagno.core.R.id.status_holder, 8);
    }

    public CshTestListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a nine-element array using sIncludes
        // and sViewsWithIds; the private constructor then casts each slot to its view or binding
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CshTestListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching onFieldChange ids 0 to 4 (two
        // LiveData values and three contained bindings). Slot 0 is the root CardView, and the cast
        // order must stay in step with the superclass constructor's parameters.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (in.dortavel.diagno.ui.base.databinding.CshTestListItemBodyLayoutBinding) bindings[6]
            , (in.dortavel.diagno.ui.base.databinding.CshTestListItemBottomLayoutBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (in.dortavel.diagno.ui.base.databinding.CshTestListItemTopLayoutBinding) bindings[5]
            );
        // Clears the tags mapBindings used to locate these views. Each include is registered with
        // setContainedBinding instead, so its changes reach onFieldChange.
        this.bodyFrame.setTag(null);
        setContainedBinding(this.bodyLayout);
        setContainedBinding(this.footer);
        this.mainLayout.setTag(null);
        this.resultView.setTag(null);
        this.tagHolder.setTag(null);
        this.testCard.setTag(null);
        setContainedBinding(this.topLayout);
        // Links this binding to its root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, and every mask tested in executeBindings includes it, so the
                // next pass recomputes and pushes everything. Assigning instead of OR-ing is
                // enough because all other bits are covered anyway.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated as well so they redo all of their own bindings in
        // the same pass.
        topLayout.invalidateAll();
        bodyLayout.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, and the children are asked afterwards outside it.
        // Pending work in any one child makes the whole item report pending.
        synchronized(this) {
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
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id leaves everything untouched and returns false, so the caller can
        // tell the variable does not belong to this layout.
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
        // Flag 5 (0x20) falls in masks 0xf1, 0xa1, 0xf0, 0xa0 and 0xb0. A new view model therefore
        // re-reads resultCode and isInProgress, re-registers both LiveData observers and is handed
        // to footer and topLayout. Mask 0xc0 is not hit, so title visibility is left as it was.
        this.mTestViewModel = TestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTestUIModel(@Nullable in.dortavel.diagno.ui.base.models.TestUIModel TestUIModel) {
        // Flag 6 (0x40) hits 0xf1, 0xf0 and 0xc0 but not 0xa1, 0xa0 or 0xb0. Title visibility, the
        // children's TestUIModel, collapse and background are redone, while the result animation
        // and elevation are not touched.
        this.mTestUIModel = TestUIModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each included binding so their LiveData observers follow the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
        bodyLayout.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which a LiveData or contained binding was registered; ids
        // 0 and 4 match the updateLiveDataRegistration calls in executeBindings. Returning true
        // asks for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTestViewModelResultCode((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeBodyLayout((in.dortavel.diagno.ui.base.databinding.CshTestListItemBodyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTopLayout((in.dortavel.diagno.ui.base.databinding.CshTestListItemTopLayoutBinding) object, fieldId);
            case 3 :
                return onChangeFooter((in.dortavel.diagno.ui.base.databinding.CshTestListItemBottomLayoutBinding) object, fieldId);
            case 4 :
                return onChangeTestViewModelIsInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestViewModelResultCode(androidx.lifecycle.LiveData<java.lang.Integer> TestViewModelResultCode, int fieldId) {
        // Only fieldId 0 counts as a change, and other ids leave the flags alone. Flag 0 hits only
        // masks 0xf1 and 0xa1, so a new resultCode value redoes just the result animation.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBodyLayout(in.dortavel.diagno.ui.base.databinding.CshTestListItemBodyLayoutBinding BodyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopLayout(in.dortavel.diagno.ui.base.databinding.CshTestListItemTopLayoutBinding TopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(in.dortavel.diagno.ui.base.databinding.CshTestListItemBottomLayoutBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestViewModelIsInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> TestViewModelIsInProgress, int fieldId) {
        // Flag 4 (0x10) hits 0xf1, 0xf0 and 0xb0, so a change in isInProgress redoes collapse,
        // background and elevation but not the result animation or title visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The pending bits are taken and cleared in one locked step. A change that arrives while
        // views are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rootViewTestUIModelCardBackground = null;
        java.lang.Boolean testViewModelStatusForResultAnim = null;
        java.lang.Integer testViewModelValue = null;
        java.lang.Boolean rootViewTestUIModelValueIsCollapsible = null;
        java.lang.Boolean testUIModelCollapsedAfterTest = null;
        boolean testViewModelIsPassedExpression = false;
        boolean rootViewTestViewModelValueIsInProgress = false;
        boolean testUIModelValueContentTitleIsNull = false;
        int testUIModelTitleVisibility = 0;
        // Both models are read once into locals, so this pass works on one consistent pair even if
        // a setter runs meanwhile.
        in.dortavel.diagno.core.viewmodels.BaseTestViewModel testViewModel = mTestViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> testViewModelIsInProgress = null;
        in.dortavel.diagno.ui.base.models.TestUIModel testUIModel = mTestUIModel;
        in.dortavel.diagno.ui.base.models.ThemeConfigModel testUIModelThemeConfig = null;
        java.lang.Boolean testViewModelValueIsInProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> testViewModelResultCode = null;


        if ((dirtyFlags & 0xf1L) != 0) {


            // Mask 0xa1 covers a resultCode change, a new view model or full invalidation.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (testViewModel != null) {
                        // read TestViewModel.resultCode
                        testViewModelResultCode = testViewModel.getResultCode();
                    }
                    // Re-registering slot 0 on every such pass keeps the observer on whichever
                    // LiveData the current view model returns.
                    updateLiveDataRegistration(0, testViewModelResultCode);


                    if (testViewModelResultCode != null) {
                        // read TestViewModel.resultCode.value
                        testViewModelValue = testViewModelResultCode.getValue();
                    }


                    // read TestItemUtil.getStatusForResultAnim(TestViewModel.resultCode.value)
                    testViewModelStatusForResultAnim = in.dortavel.diagno.ui.base.util.TestItemUtil.getStatusForResultAnim(testViewModelValue);
            }
            // Mask 0xf0 covers isInProgress, either model, or full invalidation, because the
            // collapse and background values below need data from both models.
            if ((dirtyFlags & 0xf0L) != 0) {

                    if (testViewModel != null) {
                        // read TestViewModel.isPassedExpression
                        testViewModelIsPassedExpression = testViewModel.isPassedExpression();
                        // read TestViewModel.isInProgress
                        testViewModelIsInProgress = testViewModel.isInProgress();
                    }
                    updateLiveDataRegistration(4, testViewModelIsInProgress);


                    // A missing view model, a missing LiveData or an unset value leaves the
                    // Boolean null, and safeUnbox then yields false, so not-in-progress is the
                    // default.
                    if (testViewModelIsInProgress != null) {
                        // read TestViewModel.isInProgress.value
                        testViewModelValueIsInProgressGetValue = testViewModelIsInProgress.getValue();
                    }


                    // read safeUnbox(TestViewModel.isInProgress.value)
                    rootViewTestViewModelValueIsInProgress = ViewDataBinding.safeUnbox(testViewModelValueIsInProgressGetValue);
            }
        }
        if ((dirtyFlags & 0xf0L) != 0) {

                // Title visibility depends only on the UI model, so it is recomputed just for flag
                // 6 or full invalidation.
                if ((dirtyFlags & 0xc0L) != 0) {

                        // read TestUIModel.title == null
                        testUIModelValueContentTitleIsNull = (testUIModel != null ? testUIModel.getTitle() : null) == null;
                        // Records which title branch was taken as flag 8 or flag 9 in the local
                        // copy only; mDirtyFlags itself is not changed here.
                        if ((dirtyFlags & 0xc0L) != 0) {
                            if (testUIModelValueContentTitleIsNull) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }

                        // the card is hidden when the test has no title
                        testUIModelTitleVisibility = testUIModelValueContentTitleIsNull ? View.GONE : View.VISIBLE;
                }

                // With a null UI model, isCollapsible and the theme stay null and are handed to
                // TestItemUtil as null.
                if (testUIModel != null) {
                    // read TestUIModel.isCollapsible
                    rootViewTestUIModelValueIsCollapsible = testUIModel.isCollapsible();
                    // read TestUIModel.ThemeConfig
                    testUIModelThemeConfig = testUIModel.getThemeConfig();
                }


                // read TestItemUtil.isCollapsedAfterTest(TestViewModel.isPassedExpression(), safeUnbox(TestViewModel.isInProgress.value), TestUIModel.isCollapsible)
                testUIModelCollapsedAfterTest = in.dortavel.diagno.ui.base.util.TestItemUtil.isCollapsedAfterTest(testViewModelIsPassedExpression, rootViewTestViewModelValueIsInProgress, rootViewTestUIModelValueIsCollapsible);
                // read TestItemUtil.getThemeNew(getRoot().getContext(), TestUIModel.ThemeConfig, safeUnbox(TestViewModel.isInProgress.value))
                rootViewTestUIModelCardBackground = in.dortavel.diagno.ui.base.util.TestItemUtil.getThemeNew(getRoot().getContext(), testUIModelThemeConfig, rootViewTestViewModelValueIsInProgress);

        }
            // Each block below pushes values only when its mask matches, and it uses values
            // computed above under overlapping masks.
            if ((dirtyFlags & 0xc0L) != 0) {

                this.bodyLayout.setTestUIModel(testUIModel);
                this.footer.setTestUIModel(testUIModel);
                // A null title, or a null UI model, gives GONE, so the whole card disappears from
                // the layout.
                this.testCard.setVisibility(testUIModelTitleVisibility);
                this.topLayout.setTestUIModel(testUIModel);
            }
            // Mask 0xa0 means a new view model or full invalidation; a resultCode change alone
            // does not re-send the model.
            if ((dirtyFlags & 0xa0L) != 0) {

                this.footer.setModel(testViewModel);
                this.topLayout.setTestViewModel(testViewModel);
            }
            // resultView gets the status derived from resultCode's current value, which is null if
            // the LiveData or view model is missing.
            if ((dirtyFlags & 0xa1L) != 0) {

                in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.bindResultAnim(this.resultView, testViewModelStatusForResultAnim);
            }
            if ((dirtyFlags & 0xf0L) != 0) {

                in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.collapseAnimation(this.tagHolder, testUIModelCollapsedAfterTest);
                in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.cardBackground(this.testCard, rootViewTestUIModelCardBackground);
            }
            // Mask 0xb0 covers isInProgress, the view model and full invalidation. The raw
            // Boolean, possibly null, is passed here rather than the unboxed value.
            if ((dirtyFlags & 0xb0L) != 0) {

                in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.cardElevationNew(this.testCard, testViewModelValueIsInProgressGetValue);
            }
        // Children run their pending bindings only after receiving their new models above, so the
        // whole item updates in one pass.
        executeBindingsOn(topLayout);
        executeBindingsOn(bodyLayout);
        executeBindingsOn(footer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testViewModel.resultCode
        flag 1 (0x2L): bodyLayout
        flag 2 (0x4L): topLayout
        flag 3 (0x8L): footer
        flag 4 (0x10L): testViewModel.isInProgress
        flag 5 (0x20L): testViewModel
        flag 6 (0x40L): testUIModel
        flag 7 (0x80L): null
        flag 8 (0x100L): testUIModel.title == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): testUIModel.title == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}

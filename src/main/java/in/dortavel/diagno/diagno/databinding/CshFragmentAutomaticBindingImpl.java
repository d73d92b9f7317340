/*
 * Binds the automatic-test section to three variables (a Boolean flag for an empty test list, a
 * list of group view models and an AutomaticViewModel) and to an included progress-view binding.
 * Each setter stores its value, sets a bit in mDirtyFlags, notifies observers and requests a
 * rebind. onFieldChange sets bits when the observed percentage LiveData or the included binding
 * reports a change. executeBindings takes and clears the flags under the lock, computes only the
 * values whose bits are set, writes them to the views and then runs the included binding's own
 * pass.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.dortavel.diagno.diagno.R;

public class CshFragmentAutomaticBindingImpl extends CshFragmentAutomaticBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the count passed to mapBindings. The include sits inside the view
        // at slot 1 (the collapsed container), and its binding is stored in slot 8, which the
        // constructor passes on as the CshLabeledProgressViewBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"csh_labeled_progress_view"},
            new int[] {8},
            new int[] {R.layout.csh_labeled_progress_view});
        // Null because every view is found through its binding tag rather than by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CshFragmentAutomaticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CshFragmentAutomaticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives one slot for the percentage LiveData (id 0) and one for
        // the included binding (id 1), matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (in.dortavel.diagno.diagno.databinding.CshLabeledProgressViewBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.collapsedView);
        // Clears the binding markers that mapBindings read from the tags, so the views no longer
        // carry them.
        this.collapsedViewContainer.setTag(null);
        this.expandedViewContainer.setTag(null);
        this.groupTitle.setTag(null);
        this.incompleteCb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.rerunAllTest.setTag(null);
        this.resultContinueBtn.setTag(null);
        setRootTag(root);
        // Schedules the first complete bind; without it, nothing would be written until a variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is part of every mask tested in
                // executeBindings (0x20, 0x35, 0x34, 0x31, 0x30, 0x28), so one bit forces every
                // group of views to be rewritten.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so its views are rebuilt in the same pass.
        collapsedView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (collapsedView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 10 isAutomaticTestEmpty, 8 groupViewModels, 1 automaticViewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false only for an unknown id. A value of the wrong type for a known id fails at
        // the cast with a ClassCastException.
        boolean variableSet = true;
        if (10 == variableId) {
            setIsAutomaticTestEmpty((Boolean) variable);
        }
        else if (8 == variableId) {
            setGroupViewModels((java.util.ArrayList<in.dortavel.diagno.core.viewmodels.BaseGroupViewModel>) variable);
        }
        else if (1 == variableId) {
            setAutomaticViewModel((in.dortavel.diagno.diagno.viewmodel.AutomaticViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAutomaticTestEmpty(@Nullable java.lang.Boolean IsAutomaticTestEmpty) {
        this.mIsAutomaticTestEmpty = IsAutomaticTestEmpty;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0x34, so changing this value recomputes the collapsed
            // container's visibility. It does not touch the expanded container, whose mask is
            // 0x30.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setGroupViewModels(@Nullable java.util.ArrayList<in.dortavel.diagno.core.viewmodels.BaseGroupViewModel> GroupViewModels) {
        this.mGroupViewModels = GroupViewModels;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x28, so a new list reaches just the RecyclerView and the
            // retest button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAutomaticViewModel(@Nullable in.dortavel.diagno.diagno.viewmodel.AutomaticViewModel AutomaticViewModel) {
        this.mAutomaticViewModel = AutomaticViewModel;
        synchronized(this) {
            // Bit 0x10 falls in masks 0x35, 0x34, 0x31 and 0x30. A new view model therefore
            // rereads expended and re-registers the percentage LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        collapsedView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty and causes a rebind. Any unregistered local id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAutomaticViewModelPercentage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCollapsedView((in.dortavel.diagno.diagno.databinding.CshLabeledProgressViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAutomaticViewModelPercentage(androidx.lifecycle.LiveData<java.lang.Integer> AutomaticViewModelPercentage, int fieldId) {
        // Only a change reported with field id 0 sets the bit. Any other id returns false and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollapsedView(in.dortavel.diagno.diagno.databinding.CshLabeledProgressViewBinding CollapsedView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches no mask in executeBindings. It only makes the binding
                    // pending, and the resulting pass ends in executeBindingsOn(collapsedView).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot of the flags and clearing them under the lock means that a change
        // arriving mid-pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAutomaticTestEmpty = mIsAutomaticTestEmpty;
        java.util.ArrayList<in.dortavel.diagno.core.viewmodels.BaseGroupViewModel> groupViewModels = mGroupViewModels;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsAutomaticTestEmpty = false;
        java.lang.Integer automaticViewModelPercentage = null;
        int viewsVISIBLEViewsGONE = 0;
        int ColorPalettetext = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> automaticViewModelPercentage1 = null;
        int ColorPalettecardSubTitle = 0;
        in.dortavel.diagno.diagno.viewmodel.AutomaticViewModel automaticViewModel = mAutomaticViewModel;
        int ColorPaletteprimary = 0;
        boolean expended = false;
        int viewsVISIBLEViewsGONE1 = 0;
        in.dortavel.diagno.ui.base.theme.ColorPalette colors = null;

        // Theme colours are read only on a full invalidate. If getColors returns null, all three
        // colour ints stay 0.
        if ((dirtyFlags & 0x20L) != 0) {
            // read CshTheme.INSTANCE.colors
            colors = in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors();
            if (colors != null) {
                // read colors.text
                ColorPalettetext = colors.getText();
                // read colors.cardSubTitle
                ColorPalettecardSubTitle = colors.getCardSubTitle();
                // read colors.primary
                ColorPaletteprimary = colors.getPrimary();
            }
        }
        // 0x35 is the union of 0x34 and 0x31, so the inner blocks decide which values actually
        // need computing.
        if ((dirtyFlags & 0x35L) != 0) {

            if ((dirtyFlags & 0x34L) != 0) {
                // A null view model leaves expended false, so the expanded container is hidden.
                if (automaticViewModel != null) {
                    // read automaticViewModel.expended
                    expended = automaticViewModel.isExpended();
                }
                // 0x800 or 0x400 records which branch of "expended ? true : isAutomaticTestEmpty"
                // applies. Only 0x400, the not-expanded case, needs the Boolean unboxed further
                // down.
                if (expended) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // A narrower mask. If only setIsAutomaticTestEmpty ran, the flags are 0x4: mask
                // 0x34 matches but 0x30 does not, so the expanded container keeps its visibility.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (expended) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    // read expended ? View.VISIBLE : View.GONE
                    viewsVISIBLEViewsGONE1 = ((expended) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (automaticViewModel != null) {
                        // read automaticViewModel.percentage
                        automaticViewModelPercentage1 = automaticViewModel.getPercentage();
                    }
                    // Moves the observation in slot 0 to the current LiveData, or drops it when
                    // that LiveData is null. Later value changes then arrive through onFieldChange
                    // with local id 0.
                    updateLiveDataRegistration(0, automaticViewModelPercentage1);


                    // A null LiveData or a null value leaves the percentage null, and null is
                    // passed on to setPercentage.
                    if (automaticViewModelPercentage1 != null) {
                        // read automaticViewModel.percentage.getValue()
                        automaticViewModelPercentage = automaticViewModelPercentage1.getValue();
                    }
            }
        }
        // safeUnbox turns a null Boolean into false. It only runs when not expanded, because when
        // expanded the collapsed view is hidden regardless.
        if ((dirtyFlags & 0x400L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsAutomaticTestEmpty = androidx.databinding.ViewDataBinding.safeUnbox(isAutomaticTestEmpty);
        }
        // Example: expended false and isAutomaticTestEmpty null give false, so the container is
        // VISIBLE. With expended true, the result is GONE whatever the flag holds.
        if ((dirtyFlags & 0x34L) != 0) {
            // the collapsed view is hidden while expanded or when there are no automatic tests
            boolean collapsedViewHidden = expended || androidxDatabindingViewDataBindingSafeUnboxIsAutomaticTestEmpty;
            if (collapsedViewHidden) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            viewsVISIBLEViewsGONE = ((collapsedViewHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The percentage is handed to the included binding, which schedules its own rebind.
            this.collapsedView.setPercentage(automaticViewModelPercentage);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.collapsedViewContainer.setVisibility(viewsVISIBLEViewsGONE);
        }
        // Runs only on a full invalidate. Backgrounds come from CshTheme using the root view's
        // context, and texts are resolved from localization keys.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.expandedViewContainer, in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getCshCardWithoutRadius(getRoot().getContext()));
            this.groupTitle.setTextColor(ColorPalettecardSubTitle);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.groupTitle, "csh_automatic_test_title");
            this.incompleteCb.setTextColor(ColorPalettetext);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.incompleteCb, "csh_failed_tests");
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rerunAllTest, in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getCshAlertBtnBg(getRoot().getContext()));
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.rerunAllTest, "csh_re_test_all_failed_tests");
            this.rerunAllTest.setTextColor(ColorPaletteprimary);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.resultContinueBtn, "csh_continue");
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.expandedViewContainer.setVisibility(viewsVISIBLEViewsGONE1);
        }
        // Both adapters receive the same list reference, including when it is null.
        if ((dirtyFlags & 0x28L) != 0) {

            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setRecyclerViewViewData(this.recyclerView, groupViewModels);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.bindRetest(this.rerunAllTest, groupViewModels);
        }
        // Runs the included binding's pending work inside this pass, after its percentage has been
        // updated.
        executeBindingsOn(collapsedView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): automaticViewModel.percentage
        flag 1 (0x2L): collapsedView
        flag 2 (0x4L): isAutomaticTestEmpty
        flag 3 (0x8L): groupViewModels
        flag 4 (0x10L): automaticViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): expended || isAutomaticTestEmpty ? View.GONE : View.VISIBLE
        flag 7 (0x80L): expended || isAutomaticTestEmpty ? View.GONE : View.VISIBLE
        flag 8 (0x100L): expended ? View.VISIBLE : View.GONE
        flag 9 (0x200L): expended ? View.VISIBLE : View.GONE
        flag 10 (0x400L): expended ? true : isAutomaticTestEmpty
        flag 11 (0x800L): expended ? true : isAutomaticTestEmpty
    flag mapping end*/
}

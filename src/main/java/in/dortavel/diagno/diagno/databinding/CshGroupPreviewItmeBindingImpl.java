/*
 * Keeps a preview list row, a rounded icon and a title inside a ConstraintLayout, in step with two
 * bound variables: a test view model and a test UI model. The setters and the LiveData callback
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits and
 * refreshes only the views whose inputs changed. isInProgress styles the icon and title, the UI
 * model supplies the title text and themed image, and the card-title colour is applied on a full
 * invalidation.
 */
package in.dortavel.diagno.diagno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.theme.ColorPalette;

public class CshGroupPreviewItmeBindingImpl extends CshGroupPreviewItmeBinding {

    /**
     * Both lookup tables are null: the row includes no other layouts and has no view that is found
     * by id alone, so mapBindings fills its slots from binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: testViewModel.isInProgress, bit 1: testViewModel, bit 2: testUIModel, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public CshGroupPreviewItmeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // Three slots: 0 holds the root layout, 1 the icon and 2 the title, matching the indexes
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CshGroupPreviewItmeBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.testIcon.setTag(null);
        this.testTitle.setTag(null);
        setRootTag(root);
        // This leaves only bit 3 (value 8) set, and 8 falls inside each mask 0xb, 0xc and 0x8, so
        // the first executeBindings runs every block.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending bits, and nothing is lost because bit
            // 3 alone already selects every block in executeBindings.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setTestViewModel((BaseTestViewModel) variable);
        } else if (22 == variableId) {
            setTestUIModel((in.dortavel.diagno.ui.base.models.TestUIModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTestViewModel(@Nullable BaseTestViewModel TestViewModel) {
        this.mTestViewModel = TestViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setTestUIModel(@Nullable in.dortavel.diagno.ui.base.models.TestUIModel TestUIModel) {
        this.mTestUIModel = TestUIModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the isInProgress LiveData registered in executeBindings, so the
                // cast holds for this id.
                return onChangeTestViewModelIsInProgress((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestViewModelIsInProgress(androidx.lifecycle.LiveData<Boolean> TestViewModelIsInProgress, int fieldId) {
        // A fieldId of 0 sets bit 0, which lies in mask 0xb, so the next pass re-reads the value
        // and restyles icon and title; true makes the base class schedule that pass.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;

            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter or LiveData change that
            // arrives while views are being updated sets fresh bits and gets its own pass instead
            // of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Boolean> testViewModelIsInProgress = null;
        String testUIModelTitle = null;
        in.dortavel.diagno.ui.base.models.ThemeConfigModel testUIModelThemeConfig = null;
        in.dortavel.diagno.core.viewmodels.BaseTestViewModel testViewModel = mTestViewModel;
        int cardTitleColor = 0;
        in.dortavel.diagno.ui.base.models.TestUIModel testUIModel = mTestUIModel;
        java.lang.Boolean viewModelProgressValue = null;

        // Mask 0xb is bits 0, 1 and 3. For example, after setTestUIModel alone the flags are 0x4,
        // so this block and the style block are skipped and only the title text and themed image
        // are refreshed.
        if ((dirtyFlags & 0xbL) != 0) {



                if (testViewModel != null) {
                    // read testViewModel.isInProgress
                    testViewModelIsInProgress = testViewModel.isInProgress();
                }
            // This runs even when the view model is null, so observation of an earlier model's
            // LiveData is dropped and the style adapters receive a null progress value.
            updateLiveDataRegistration(0, testViewModelIsInProgress);


                if (testViewModelIsInProgress != null) {
                    // read testViewModel.isInProgress.getValue()
                    viewModelProgressValue = testViewModelIsInProgress.getValue();
                }
        }
        // The colour is read only when bit 3 is set, so a later palette change reaches the title
        // only through invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {



                // read in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors()
                ColorPalette colors = in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors();
                if (colors != null) {
                    // read in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors().getCardTitle()
                    cardTitleColor = colors.getCardTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (testUIModel != null) {
                    // read testUIModel.title
                    testUIModelTitle = testUIModel.getTitle();
                    // read testUIModel.themeConfig
                    testUIModelThemeConfig = testUIModel.getThemeConfig();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.updateImageViewStyle(this.testIcon, viewModelProgressValue);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.updateTextViewStyle(this.testTitle, viewModelProgressValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.loadImageFromTheme(this.testIcon, testUIModelThemeConfig);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testTitle, testUIModelTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.testTitle.setTextColor(cardTitleColor);
        }
    }
}

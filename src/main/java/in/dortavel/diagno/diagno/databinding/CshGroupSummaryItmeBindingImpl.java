/*
 * Keeps a group summary row in step with a test view model and a test UI model. isInProgress
 * styles the icon and title, the UI model supplies their image and text, and the palette colours
 * the title on full invalidation. Setters and the LiveData callback only OR bits into mDirtyFlags
 * and request a rebind. The retest container, the two status icons and the checkbox are found but
 * never written here; changing them is left to holders of the public fields.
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
import in.dortavel.diagno.diagno.R;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.diagno.ui.base.theme.ColorPalette;

public class CshGroupSummaryItmeBindingImpl extends CshGroupSummaryItmeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with an id and no binding expression are found by id into slots 3 to 6, while the
        // icon (slot 1) and title (slot 2) are found through their binding tags.
        sViewsWithIds.put(R.id.retestView, 3);
        sViewsWithIds.put(R.id.testSuccessIcon, 4);
        sViewsWithIds.put(R.id.testFailIcon, 5);
        sViewsWithIds.put(R.id.checkbox, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: testViewModel.isInProgress, bit 1: testViewModel, bit 2: testUIModel, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public CshGroupSummaryItmeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CshGroupSummaryItmeBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The count 1 reserves the single observed-field slot that updateLiveDataRegistration uses
        // with id 0.
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.testIcon.setTag(null);
        this.testTitle.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, but invalidateAll narrows it to 8, which still selects every
        // block in executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // An unknown id returns false without touching the flags, which lets generic callers test
        // whether this row declares a variable.
        if (23 == variableId) {
            setTestViewModel((BaseTestViewModel) variable);
        } else if (22 == variableId) {
            setTestUIModel((TestUIModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTestViewModel(@Nullable BaseTestViewModel TestViewModel) {
        this.mTestViewModel = TestViewModel;
        synchronized (this) {
            // 0x2 lies only in mask 0xb, so a new view model re-reads isInProgress and restyles
            // icon and title but leaves text, image and colour alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setTestUIModel(@Nullable TestUIModel TestUIModel) {
        this.mTestUIModel = TestUIModel;
        synchronized (this) {
            // 0x4 lies only in mask 0xc, so the title text and themed image are refreshed but the
            // progress style is not.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTestViewModelIsInProgress((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestViewModelIsInProgress(androidx.lifecycle.LiveData<Boolean> TestViewModelIsInProgress, int fieldId) {
        // The value itself is read later in executeBindings, so here it is enough to mark bit 0
        // and return true for a rebind.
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
            // Clearing inside the lock means a change that arrives while views are updated sets
            // new bits and earns its own pass.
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

        // Example: after a LiveData change only bit 0 is set; 0x1 & 0xb is 1, so this block and
        // the style block run, while 0x1 & 0xc and 0x1 & 0x8 are 0.
        if ((dirtyFlags & 0xbL) != 0) {



                if (testViewModel != null) {
                    // read testViewModel.isInProgress
                    testViewModelIsInProgress = testViewModel.isInProgress();
                }
            // This is called with null when there is no view model, which drops observation of any
            // earlier LiveData; the progress value then stays null.
            updateLiveDataRegistration(0, testViewModelIsInProgress);


                if (testViewModelIsInProgress != null) {
                    // read testViewModel.isInProgress.getValue()
                    viewModelProgressValue = testViewModelIsInProgress.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {



                // read in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors()
                ColorPalette colors = in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors();
                // If the palette is null the colour stays 0 and is still passed to setTextColor
                // below.
                if (colors != null) {
                    // read in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors().getCardTitle()
                    cardTitleColor = colors.getCardTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // Both values stay null for a null UI model and are still handed to the image and
                // text setters.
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

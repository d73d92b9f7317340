/*
 * Binds a TestUIModel to the body of a test list item by reading the model's theme config and
 * handing it to two binding adapters, one for the Lottie animation view and one for the icon
 * image. Setting the model or invalidating sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates the views only if a
 * bit is set.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.diagno.ui.base.models.ThemeConfigModel;

public class CshTestListItemBodyLayoutBindingImpl extends CshTestListItemBodyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    // ====================instance variables=====================================
    private long mDirtyFlags = -1L;

    public CshTestListItemBodyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means setters that run meanwhile add their
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Test UI model
        TestUIModel testUIModel = mTestUIModel;
        // Set themeConfig
        ThemeConfigModel themeConfigModel = null;

        // Mask 0x3 covers both bits, so either a new model or a full refresh re-reads the theme.
        // With a null model the adapters receive a null theme config.
        if ((dirtyFlags & 0x3L) != 0) {
            if (testUIModel != null) {
                themeConfigModel = testUIModel.getThemeConfig();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // binding adapters
            AllBindingAdapters.loadBodyLottieFromTheme(animationView, themeConfigModel);
            AllBindingAdapters.loadBodyImageFromTheme(testIcon, themeConfigModel);
        }
    }
    // ==================== methods ======================================

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    // ==================== getters and setters ==========================
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the UI model; any other id is left unset and reported as false.
        if (6 == variableId) {
            setTestUIModel((TestUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestUIModel(@Nullable TestUIModel TestUIModel) {
        this.mTestUIModel = TestUIModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the current model show only
        // after the model is set again or everything is invalidated.
        return false;
    }

    /**
     * bindings holds the three mapped views by index: 0 is the root FrameLayout, 1 the icon and 2
     * the animation view. The tags the layout set on them are cleared, and the final invalidateAll
     * schedules the first full pass.
     */
    private CshTestListItemBodyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[2]
            , (ShapeableImageView) bindings[1]
            );
        this.animationView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.testIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

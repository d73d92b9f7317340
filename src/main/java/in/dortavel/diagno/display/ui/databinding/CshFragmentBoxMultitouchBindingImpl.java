/*
 * Wires the box multitouch views and five bindable values into the parent. It pushes the theme's
 * primary color, the localized labels and the calibration view's background color into those
 * views. Each setter stores its value, and only setMtBgColor also sets dirty bit 0x8, notifies
 * listeners and requests a rebind. The two observed fields, isStarted and remainingTime, use local
 * ids 0 and 1 and set bits 0x1 and 0x2 when they change. executeBindings copies and clears the
 * bits under the lock, then writes only the views whose bits are set.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;

import kotlinx.coroutines.flow.MutableStateFlow;
import in.dortavel.cec.app.R;

public class CshFragmentBoxMultitouchBindingImpl extends CshFragmentBoxMultitouchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the swipe-up view and the close icon are found by id, at indices 4 and 5. Indices 0
        // to 3 are found by their binding tags, which gives 6 slots in all.
        sViewsWithIds.put(R.id.csh_mt_view, 4);
        sViewsWithIds.put(R.id.close_mt_test, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CshFragmentBoxMultitouchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CshFragmentBoxMultitouchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves one slot for each of the two observables that
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (in.dortavel.diagno.display.ui.tests.boxmultitouch.BoxMultitouchSwipeUpView) bindings[4]
            , (in.dortavel.diagno.display.ui.tests.boxmultitouch.BoxCshCalibrationView) bindings[1]
            );

        this.buttonSkip.setTag(null);
        this.buttonSlideUp.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.touchCalibrationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32L is bit 0x20, the full-refresh bit that drives the theme color and the localized
            // labels. It also passes the 0x28 test, so the background color is applied again as
            // well.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids map to setters as shown, and an unmatched id returns false. A value of the wrong
            // type throws ClassCastException at the cast.
            if (1 == variableId) {
            setCellIcon((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setMtBgColor((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setIsStarted((MutableStateFlow) variable);
        }
        else if (16 == variableId) {
            setTouchIcon((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setRemainingTime((androidx.lifecycle.MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter only stores the value. It sets no dirty bit, so calling it does not cause a
     * rebind.
     */
    @Override
    public void setCellIcon(@Nullable String CellIcon) {
        this.mCellIcon = CellIcon;
    }
    @Override
    public void setIsStarted(@Nullable MutableStateFlow IsStarted) {
        this.mIsStarted = IsStarted;
    }
    @Override
    public void setMtBgColor(@Nullable String MtBgColor) {
        this.mMtBgColor = MtBgColor;
        synchronized(this) {
            // Bit 0x8 on its own updates only the calibration view. For example, flags of 0x8 pass
            // the 0x28 test but fail the 0x20 test, so the skip button and labels are left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setRemainingTime(@Nullable androidx.lifecycle.MutableLiveData RemainingTime) {
        this.mRemainingTime = RemainingTime;
    }
    @Override
    public void setTouchIcon(@Nullable String TouchIcon) {
        this.mTouchIcon = TouchIcon;
    }
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId
    ) {
        // Each case reacts only when fieldId is 0. Any other fieldId returns false and leaves the
        // flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeIsStarted((MutableStateFlow) object, fieldId);
            case 1 :
                return onChangeRemainingTime((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsStarted(MutableStateFlow IsStarted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemainingTime(androidx.lifecycle.MutableLiveData RemainingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is read after the lock is released. A value set during this pass is either
        // applied now or applied by the rebind its setter requested.
        java.lang.String mtBgColor = mMtBgColor;
        ColorPalette colorsColor = null;
        int colorsColorPrimary = 0;

        if ((dirtyFlags & 0x20L) != 0) {
                // read CshTheme.INSTANCE.getColors()
                colorsColor = CshTheme.INSTANCE.getColors();
                // If the theme returns no palette, the primary color stays 0 and is still written
                // as the skip button's text color.
                if (colorsColor != null) {
                    colorsColorPrimary = colorsColor.getPrimary();
                }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonSkip.setTextColor(colorsColorPrimary);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.buttonSkip, "csh_skip");
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.buttonSlideUp, "csh_retry_slide_up_msg");
        }
        // The mask 0x28 covers both a new mtBgColor (0x8) and a full refresh (0x20). A null color
        // is passed to the view as it is.
        if ((dirtyFlags & 0x28L) != 0) {
            this.touchCalibrationView.setMtBgColor(mtBgColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

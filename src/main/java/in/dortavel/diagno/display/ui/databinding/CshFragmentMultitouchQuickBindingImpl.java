/*
 * Implements the quick multitouch binding by resolving the inflated view tree into the parent's
 * typed fields. On each binding pass it copies the cell icon, touch icon and background colour
 * into CshQuickCalibrationView and styles the skip and slide-up controls. Setters and observable
 * callbacks set bits in mDirtyFlags under the object lock, and executeBindings consumes them all
 * at once. Only the string setters request a rebind; isStarted and remainingTime are stored
 * without one.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.MutableStateFlow;
import in.dortavel.cec.app.R;

public class CshFragmentMultitouchQuickBindingImpl extends CshFragmentMultitouchQuickBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are indices into the mapBindings array; these two views
        // carry no bound attribute, so they are found by id.
        sViewsWithIds.put(R.id.csh_mt_view, 4);
        sViewsWithIds.put(R.id.close_mt_test, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CshFragmentMultitouchQuickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the ConstraintLayout root, indices 1 to 3 are the bound views, and
        // 4 and 5 are the id-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CshFragmentMultitouchQuickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from argument order: buttonSkip is index 3 and touchCalibrationView
        // is index 1. Each cast must match the view type at its index or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (in.dortavel.diagno.display.ui.tests.multitouchquick.QuickMultitouchSwipeUpView) bindings[4]
            , (in.dortavel.diagno.display.ui.tests.multitouchquick.CshQuickCalibrationView) bindings[1]
            );
        this.buttonSkip.setTag(null);
        this.buttonSlideUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.touchCalibrationView.setTag(null);
        setRootTag(root);
        // Leaves the full-invalidation bit set and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x1 and 0x2 bits set by onFieldChange.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example, id 8 routes a String to setMtBgColor, and ids 6 and 9 take the observable
        // holders; any other id changes nothing and returns false.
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

    public void setCellIcon(@Nullable java.lang.String CellIcon) {
        this.mCellIcon = CellIcon;
        synchronized(this) {
            // Bit 0x4 selects the cellIcon block in executeBindings through mask 0x24;
            // notifyPropertyChanged(1) reports the same id that setVariable uses for this value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setMtBgColor(@Nullable java.lang.String MtBgColor) {
        this.mMtBgColor = MtBgColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * No bit is set and no rebind is requested; executeBindings reads neither this holder nor
     * remainingTime.
     */
    public void setIsStarted(@Nullable MutableStateFlow IsStarted) {
        this.mIsStarted = IsStarted;
    }
    public void setTouchIcon(@Nullable java.lang.String TouchIcon) {
        this.mTouchIcon = TouchIcon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setRemainingTime(@Nullable androidx.lifecycle.MutableLiveData RemainingTime) {
        this.mRemainingTime = RemainingTime;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both local fields count only field id 0 as a change, setting bit 0x1 or 0x2; no block in
        // executeBindings tests these bits, so a pass they cause writes no view.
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
            // Reading and zeroing the flags in one locked step lets setters on other threads mark
            // bits for the next pass without losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellIcon = mCellIcon;
        int colorColorPrimary = 0;
        java.lang.String mtBgColor = mMtBgColor;
        java.lang.String touchIcon = mTouchIcon;

        if ((dirtyFlags & 0x20L) != 0) {
            in.dortavel.diagno.ui.base.theme.ColorPalette colors = in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors();
            // A null palette leaves the colour at 0, fully transparent as an ARGB value, when
            // setTextColor is called.
            if (colors != null) {
                colorColorPrimary = colors.getPrimary();
            }
            this.buttonSkip.setTextColor(colorColorPrimary);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.buttonSkip, "csh_skip");
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.buttonSlideUp, "csh_retry_slide_up_msg");
        }
        // Mask 0x24 is cellIcon's bit 0x4 plus the 0x20 full-invalidation bit, so flags of 0x8
        // from setMtBgColor fail this test but pass the 0x28 test.
        if ((dirtyFlags & 0x24L) != 0) {
            this.touchCalibrationView.setCoinIconUrl(cellIcon);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.touchCalibrationView.setTouchIconUrl(touchIcon);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.touchCalibrationView.setMtBgColor(mtBgColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isStarted
        flag 1 (0x2L): remainingTime
        flag 2 (0x4L): cellIcon
        flag 3 (0x8L): mtBgColor
        flag 4 (0x10L): touchIcon
        flag 5 (0x20L): null
    flag mapping end*/
}

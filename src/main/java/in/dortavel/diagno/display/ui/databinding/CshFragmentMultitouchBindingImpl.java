/*
 * Binds the multitouch fragment layout by mapping the inflated view tree into typed fields and
 * recording changed values as bits in mDirtyFlags. When the library runs executeBindings, those
 * values are pushed into the calibration view and buttons. Each string setter stores its value,
 * sets its bit under the object lock, notifies observers and schedules a rebind. executeBindings
 * takes and clears the bits in one step and runs only the blocks whose masks match. The theme
 * colour and localized button texts are written only on a full invalidation, which the constructor
 * triggers once.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.MutableStateFlow;
import in.dortavel.cec.app.R;

public class CshFragmentMultitouchBindingImpl extends CshFragmentMultitouchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id; the number is their slot in the array
        // built by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.csh_mt_view, 4);
        sViewsWithIds.put(R.id.close_mt_test, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CshFragmentMultitouchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the views with bound attributes at 1 to 3, and the two id-only
        // views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CshFragmentMultitouchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two cases handled in
        // onFieldChange; each cast must match the view type at that index or a ClassCastException
        // is thrown.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (in.dortavel.diagno.display.ui.tests.multitouch.MultitouchSwipeUpView) bindings[4]
            , (in.dortavel.diagno.display.ui.tests.multitouch.CshCalibrationView) bindings[1]
            );
        // Tags used to locate the bound views during mapping are cleared so they do not stay on
        // the views.
        this.buttonSkip.setTag(null);
        this.buttonSlideUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.touchCalibrationView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass writes the theme colour, the texts and
        // all three calibration values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending single bits; since 0x20 is in
                // every mask tested by executeBindings, every block still runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the generated variable id; an unknown id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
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
     * Stores the reference only: unlike the string setters it sets no dirty bit, sends no
     * notification and schedules no rebind.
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
        // Local field 0 is isStarted and 1 is remainingTime; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsStarted((MutableStateFlow) object, fieldId);
            case 1 :
                return onChangeRemainingTime((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsStarted(MutableStateFlow IsStarted, int fieldId) {
        // Only field id 0 counts as a change, setting bit 0x1 and returning true; other ids leave
        // the flags untouched.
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
            // Copying and clearing under the lock means a setter running during this pass marks a
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellIcon = mCellIcon;
        int colorColorPrimary = 0;
        java.lang.String mtBgColor = mMtBgColor;
        java.lang.String touchIcon = mTouchIcon;

        if ((dirtyFlags & 0x20L) != 0) {
            in.dortavel.diagno.ui.base.theme.ColorPalette colors = in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors();
            // With no palette the colour stays 0, which as an ARGB int is fully transparent.
            if (colors != null) {
                colorColorPrimary = colors.getPrimary();
            }
            this.buttonSkip.setTextColor(colorColorPrimary);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.buttonSkip, "csh_skip");
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.buttonSlideUp, "csh_retry_slide_up_msg");
        }
        // Each mask is a value's own bit plus 0x20. After setTouchIcon alone the flags are 0x10,
        // so only the 0x30 test passes. After invalidateAll the flags are 0x20, so all three tests
        // pass.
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

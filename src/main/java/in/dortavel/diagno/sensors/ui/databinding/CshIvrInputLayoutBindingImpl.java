/*
 * Writes the theme's primary colour and a set of localized strings onto the buttons, edit fields
 * and title of the csh_ivr_input_layout view tree. The constructor maps the views with
 * mapBindings, passes them to the parent binding, clears tags and calls invalidateAll.
 * invalidateAll sets flag 0x4 and schedules executeBindings. executeBindings reads and clears
 * mDirtyFlags under the lock, then applies colour and texts only while 0x4 is set, so they are
 * rewritten once per invalidateAll. The two model setters store references but set no flag, so
 * changing them redraws nothing here.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.cec.app.R;

public class CshIvrInputLayoutBindingImpl extends CshIvrInputLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. The numbers are their slots in the
        // bindings array, after slots 0 to 7, which hold the root and the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cshPhInputRt, 8);
        sViewsWithIds.put(R.id.cshInputPhNum, 9);
        sViewsWithIds.put(R.id.scanBtn, 10);
        sViewsWithIds.put(R.id.cshOtpInputRt, 11);
        sViewsWithIds.put(R.id.cshOtpTitle, 12);
        sViewsWithIds.put(R.id.cshResendOtpMsg, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CshIvrInputLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 14 slots, the root plus 13 views.
        // The size must cover the highest slot used below, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CshIvrInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            );
        // Only the root and the tagged views at slots 1 to 7 have their tags cleared; the id-only
        // views at slots 8 to 13 are not touched.
        this.cshEditPhNum.setTag(null);
        this.cshGetOtpOnCall.setTag(null);
        this.cshGetOtpOnRecall.setTag(null);
        this.cshGetOtpOnSms.setTag(null);
        this.cshInputOtp.setTag(null);
        this.cshIvrTitle.setTag(null);
        this.cshOtpSubmit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value of mDirtyFlags with 0x4, the one bit
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the all-ones start value before invalidateAll
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 6 are the variable ids this layout accepts. Any other id returns false, which
        // tells the caller the variable does not belong here.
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
        // Stores the reference only. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mTestViewModel = TestViewModel;
    }
    @Override
    public void setTestUIModel(@Nullable in.dortavel.diagno.ui.base.models.TestUIModel TestUIModel) {
        this.mTestUIModel = TestUIModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a bit set by another thread during this
            // pass is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int primaryInt = 0;
        if ((dirtyFlags & 0x4L) != 0) {
            // read CshTheme.INSTANCE.colors
            ColorPalette cshThemeInstanceColors = CshTheme.INSTANCE.getColors();

            // read (CshTheme.INSTANCE.colors != null) ? (CshTheme.INSTANCE.colors.primary) : 0
            primaryInt = (cshThemeInstanceColors != null) ? cshThemeInstanceColors.getPrimary() : 0;

            if ((dirtyFlags & 0x4L) != 0) {
                this.cshEditPhNum.setTextColor(primaryInt);
                // Each key goes to the shared adapter, which resolves the localized string.
                // cshInputOtp receives a hint rather than text.
                AllBindingAdapters.setLocalizedText(this.cshEditPhNum, "csh_edit_txt");
                AllBindingAdapters.setLocalizedText(this.cshGetOtpOnCall, "csh_get_otp_on_call");
                AllBindingAdapters.setLocalizedText(this.cshGetOtpOnRecall, "csh_get_otp_on_call");
                AllBindingAdapters.setLocalizedText(this.cshGetOtpOnSms, "csh_get_otp_on_sms");
                AllBindingAdapters.setLocalizedHint(this.cshInputOtp, "csh_enter_otp");
                AllBindingAdapters.setLocalizedText(this.cshIvrTitle, "csh_ivr_title_txt");
                AllBindingAdapters.setLocalizedText(this.cshOtpSubmit, "csh_submit");
            }
        }
    }
    // dirty flag; 0x4L marks the theme colours and localized texts for rebinding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

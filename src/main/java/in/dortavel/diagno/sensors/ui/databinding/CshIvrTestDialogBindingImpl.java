/*
 * Binds the views of this dialog layout and has no bindable variables. The constructor maps the
 * inflated view tree into a 16-slot array and passes the typed views to the parent class. It then
 * clears the views' tags and schedules a first bind. Nothing is observed, so the only dirty bit,
 * 0x1, is set by invalidateAll. executeBindings then applies the localized texts, one localized
 * hint and the theme's primary colour. mDirtyFlags is the state that can be touched from several
 * threads, and every access to it is guarded by synchronizing on this instance.
 */
package in.dortavel.diagno.sensors.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import in.dortavel.cec.app.R;

public class CshIvrTestDialogBindingImpl extends CshIvrTestDialogBinding  {

    /**
     * The layout includes no sub-layouts, so mapping the views creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression take slots 9 to 15. Slots 0 to 8 hold
        // the root and the views whose tags the constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCallStatus, 9);
        sViewsWithIds.put(R.id.cshPhInputRt, 10);
        sViewsWithIds.put(R.id.cshInputPhNum, 11);
        sViewsWithIds.put(R.id.scanBtn, 12);
        sViewsWithIds.put(R.id.cshOtpInputRt, 13);
        sViewsWithIds.put(R.id.cshOtpTitle, 14);
        sViewsWithIds.put(R.id.cshResendOtpMsg, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 16 is the total slot count, indexes 0 through 15, and it must cover every index used in
     * sViewsWithIds and in the constructor below.
     */
    public CshIvrTestDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CshIvrTestDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is tracked. Each array index selects
        // the view mapped to that slot; for example, slot 11 is cshInputPhNum, as placed by
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Resets the tags of the views located through layout tags, slots 1 to 8, once the mapping
        // step has found them.
        this.closeBtn.setTag(null);
        this.cshEditPhNum.setTag(null);
        this.cshGetOtpOnCall.setTag(null);
        this.cshGetOtpOnRecall.setTag(null);
        this.cshGetOtpOnSms.setTag(null);
        this.cshInputOtp.setTag(null);
        this.cshIvrTitle.setTag(null);
        this.cshOtpSubmit.setTag(null);
        // The root sits in slot 0 and is kept here because the parent constructor receives no root
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that later lookups from that view return this
        // object.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the localized texts and colour are
        // applied in the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigned rather than OR-ed, because 0x1 is the only flag this binding uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings exist, so this object's own flags alone decide whether work is
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the palette is null, and 0 as a colour int is fully transparent.
        int cshEditPhNumandroidCshColorPrimaryCshTheme = 0;
        if ((dirtyFlags & 0x1L) != 0) {

                // read in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors()
                in.dortavel.diagno.ui.base.theme.ColorPalette cshThemeColors = in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors();


                // Guards against a null palette; in that case the fallback of 0 is used.
                if (cshThemeColors != null) {
                    // read in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors().primary
                    cshEditPhNumandroidCshColorPrimaryCshTheme = cshThemeColors.getPrimary();
                }
        }
        // All texts are set only on a full invalidation. Each string is a key handed to the
        // localization adapters, not the displayed text itself.
        if ((dirtyFlags & 0x1L) != 0) {

            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.closeBtn, "csh_close");
            this.cshEditPhNum.setTextColor(cshEditPhNumandroidCshColorPrimaryCshTheme);
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.cshEditPhNum, "csh_edit_txt");
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.cshGetOtpOnCall, "csh_get_otp_on_call");
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.cshGetOtpOnRecall, "csh_get_otp_on_call");
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.cshGetOtpOnSms, "csh_get_otp_on_sms");
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedHint(this.cshInputOtp, "csh_enter_otp");
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.cshIvrTitle, "csh_ivr_title_txt");
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.cshOtpSubmit, "csh_submit");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the hardware-required screen to fixed, theme-driven values rather than to any data
 * variable. Construction maps 23 view slots out of the inflated root and hands them to the
 * superclass fields. It then clears the tags on the bound views and marks the theme bit dirty. The
 * scheduled executeBindings pass reads the CshTheme palette and applies the primary color, a card
 * background and a localized string key to each bound text view. A single dirty bit (0x1) drives
 * the whole pass, so any invalidation reapplies every themed view together.
 */
package in.dortavel.diagno.diagno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.cec.app.R;

public class CshHardwareFragmentBindingImpl extends CshHardwareFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    static {
        sIncludes = null;
        // Slots 13 to 22 hold views found by resource id rather than by binding tag; they get no
        // bound values but still need field references, and each index here must match the cast
        // position passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hardwareList, 13);
        sViewsWithIds.put(R.id.stepOneBullet, 14);
        sViewsWithIds.put(R.id.stepTwoBullet, 15);
        sViewsWithIds.put(R.id.stepThreeBullet, 16);
        sViewsWithIds.put(R.id.stepFourBullet, 17);
        sViewsWithIds.put(R.id.shadow_view, 18);
        sViewsWithIds.put(R.id.txtCdpVersion, 19);
        sViewsWithIds.put(R.id.foldView, 20);
        sViewsWithIds.put(R.id.animationView, 21);
        sViewsWithIds.put(R.id.tvHelpMsg, 22);
    }

    private long mDirtyFlags = -1L;

    public CshHardwareFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 23 covers indices 0 through 22: 0 is the root, 1 the card container, 2 to
        // 12 the tagged views and 13 to 22 the id-mapped ones.
        this(
                bindingComponent, root,
                mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private CshHardwareFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[21], (TextView) bindings[5],
                (TextView) bindings[4], (ConstraintLayout) bindings[20], (RecyclerView) bindings[13],
                (TextView) bindings[6], (Button) bindings[12], (View) bindings[18], (TextView) bindings[17],
                (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[8], (TextView) bindings[16],
                (TextView) bindings[10], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[22], (TextView) bindings[19], (TextView) bindings[7]);
        // Tags are cleared only on the views in slots 0 to 12; the views in slots 13 to 22 were
        // found by id and keep their tags as they are.
        cshDetectedDevice.setTag(null);
        deviceTitle.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        needTitle.setTag(null);
        posBtn.setTag(null);
        stepFourText.setTag(null);
        stepOneText.setTag(null);
        stepThreeText.setTag(null);
        stepTwoText.setTag(null);
        subTitle.setTag(null);
        title.setTag(null);
        whatNextTitle.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with just the theme bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so an invalidation that arrives while views
        // are being updated sets a fresh bit for the next pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ColorPalette colorGroup0 = null;
        int primary = 0;
        // bit 0: theme
        long themeDirty = dirtyFlags & 0x1L;
        if (themeDirty != 0) {
            colorGroup0 = CshTheme.INSTANCE.getColors();

            // A null palette leaves primary at 0, which setTextColor treats as the fully
            // transparent ARGB value.
            if (colorGroup0 != null) {
                primary = colorGroup0.getPrimary();
            }
        }

        if (themeDirty != 0) {
            cshDetectedDevice.setTextColor(primary);
            // Each of these calls passes a string key, not display text, to
            // AllBindingAdapters.setLocalizedText.
            AllBindingAdapters.setLocalizedText(deviceTitle, "csh_detected_device");
            // The card drawable is fetched with the root view's context on every theme pass, so
            // the container takes whatever CshTheme returns at that moment.
            ViewBindingAdapter.setBackground(mboundView1, CshTheme.INSTANCE.getCshCardWithoutRadius(getRoot().getContext()));
            AllBindingAdapters.setLocalizedText(needTitle, "csh_need_title");
            AllBindingAdapters.setLocalizedText(posBtn, "csh_tap_to_start");
            AllBindingAdapters.setLocalizedText(stepFourText, "csh_instructions_value4");
            AllBindingAdapters.setLocalizedText(stepOneText, "csh_instructions_value1");
            AllBindingAdapters.setLocalizedText(stepThreeText, "csh_instructions_value3");
            AllBindingAdapters.setLocalizedText(stepTwoText, "csh_instructions_value2");
            AllBindingAdapters.setLocalizedText(subTitle, "csh_hardware_required_sub_title");
            AllBindingAdapters.setLocalizedText(title, "csh_hardware_required_title");
            AllBindingAdapters.setLocalizedText(whatNextTitle, "csh_instructions");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}

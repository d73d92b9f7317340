/*
 * Builds the concrete binding for csh_video_player_fragment. One pass over the inflated tree
 * collects 28 views into an array, and the typed slots of that array fill the parent's fields. A
 * single dirty bit then drives a later pass that writes localized text into two views. The
 * constructor marks the binding dirty and requests a rebind, and executeBindings consumes the bit
 * under the object lock. No variables or observable fields are tracked, so only invalidateAll
 * schedules that text pass again.
 */
package in.dortavel.diagno.longduration.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.cec.app.R;

public class CshVideoPlayerFragmentBindingImpl extends CshVideoPlayerFragmentBinding  {

    /**
     * No included layouts, so mapBindings has nothing nested to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the mapped bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes start at 3 because slots 0 to 2 hold the root and the two text views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.videoLayout, 5);
        sViewsWithIds.put(R.id.localVideoView, 6);
        sViewsWithIds.put(R.id.cshRemainingTime, 7);
        sViewsWithIds.put(R.id.cshTemp, 8);
        sViewsWithIds.put(R.id.cshComponentLayout, 9);
        sViewsWithIds.put(R.id.btnSkip, 10);
        sViewsWithIds.put(R.id.inputView, 11);
        sViewsWithIds.put(R.id.title_txt, 12);
        sViewsWithIds.put(R.id.tv_layout, 13);
        sViewsWithIds.put(R.id.inputBatterySn, 14);
        sViewsWithIds.put(R.id.btn_submit, 15);
        sViewsWithIds.put(R.id.manualFailView, 16);
        sViewsWithIds.put(R.id.cecStatusImg, 17);
        sViewsWithIds.put(R.id.cshTitle, 18);
        sViewsWithIds.put(R.id.cshSubtitle, 19);
        sViewsWithIds.put(R.id.tvStartTime, 20);
        sViewsWithIds.put(R.id.tvEndTime, 21);
        sViewsWithIds.put(R.id.tvInitBattery, 22);
        sViewsWithIds.put(R.id.tvFinalBattery, 23);
        sViewsWithIds.put(R.id.tvInitialBatteryTemp, 24);
        sViewsWithIds.put(R.id.tvFinalBatteryTemp, 25);
        sViewsWithIds.put(R.id.tvSteps, 26);
        sViewsWithIds.put(R.id.btn_continue, 27);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CshVideoPlayerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the slot array, indexes 0 to 27. For example, R.id.btnSkip maps to 10,
        // so bindings[10] becomes btnSkip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CshVideoPlayerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which handles no field. Each slot is
        // cast in parameter order, so every index here must stay in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (Button) bindings[27]
            , (Button) bindings[10]
            , (Button) bindings[15]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[2]
            , (EditText) bindings[14]
            , (ConstraintLayout) bindings[11]
            , (VideoView) bindings[6]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[12]
            , (Toolbar) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[20]
            , (TextView) bindings[26]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[5]
            );
        this.cshTitleRemainingTime.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvText.setTag(null);
        // Tags the root with this binding after the per-view tags are cleared above.
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones start value of
        // mDirtyFlags with exactly bit 0 and schedules the first text pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings, the only two places that
            // write mDirtyFlags.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means an invalidateAll that races this pass re-marks
        // the bit for a following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The keys are plain strings, not resource ids, so a mismatched key does not fail the
            // build.
            AllBindingAdapters.setLocalizedText(this.cshTitleRemainingTime, "csh_remaining_time_title");
            AllBindingAdapters.setLocalizedText(this.tvText, "csh_high_definition_video");
        }
    }
    /**
     * Starts with all bits set so the binding reads as dirty from construction on. Only bit 0 is
     * ever tested.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

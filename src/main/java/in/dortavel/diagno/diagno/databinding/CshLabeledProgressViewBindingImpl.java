/*
 * Renders a themed progress card from an Integer percentage. executeBindings combines two dirty
 * bits: 0x1, set by setPercentage, recomputes the bar position, the percent label and the message
 * key. 0x4, set by invalidateAll, applies the card, bar, track and text colors from CshTheme. The
 * percentage mask is 0x5, so a full invalidation also recomputes the percentage-derived values.
 */
package in.dortavel.diagno.diagno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.diagno.ui.base.models.GroupUIModel;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.cec.app.R;

public class CshLabeledProgressViewBindingImpl extends CshLabeledProgressViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final MaterialCardView mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are looked up by id and get no bound values, so the constructor leaves
        // their tags alone.
        sViewsWithIds.put(R.id.cshProgressContainer, 5);
        sViewsWithIds.put(R.id.expandIcon, 6);
    }

    public CshLabeledProgressViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the card root, 1 the message text, 2 the percentage label, 3 the
        // see-details text, 4 the progress bar, and 5 and 6 the id-mapped container and expand
        // icon.
        this(
                bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CshLabeledProgressViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (ImageView) bindings[6],
                (LinearProgressIndicator) bindings[4], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[1]);
        mboundView0 = (MaterialCardView) bindings[0];
        mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.progressText.setTag(null);
        this.seeDetails.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer percentage = mPercentage;

        int progress;
        String progressLabel;
        String messageKey;
        // bit 0: percentage
        long percentageDirty = dirtyFlags & 0x5L;
        if (percentageDirty != 0) {
            boolean localPercentage;
            if (percentage != null) {
                // equals compares against a boxed 100, so only exactly 100 counts as complete; 99
                // or 101 keep the running message.
                localPercentage = percentage.equals(100);
            } else {
                localPercentage = false;
            }
            if (percentageDirty != 0) {
                dirtyFlags |= localPercentage ? 0x10L : 0x8L;
            }
            // Example: percentage 42 gives progress 42, label "42%" and the running-in-background
            // key; 100 gives progress 100, "100%" and the completed key. A null percentage unboxes
            // to 0 and selects the running key.
            progress = ViewDataBinding.safeUnbox(percentage);
            progressLabel = percentage + "%";
            messageKey = localPercentage ? "csh_automated_tests_running_in_background_completed"
                    : "csh_automated_tests_running_in_background";
        } else {
            progressLabel = null;
            messageKey = null;
            progress = 0;
        }

        ColorPalette colorGroup0 = null;
        int value_resolved_named_cardTitle = 0;
        int value_resolved_named_cardBackground = 0;
        int value_resolved_named_iconBackground = 0;
        int value_resolved_named_primary = 0;
        // bit 2: theme
        long themeDirty = dirtyFlags & 0x4L;
        if (themeDirty != 0) {
            colorGroup0 = CshTheme.INSTANCE.getColors();

            // With a null palette, every color stays 0, the fully transparent ARGB value, for the
            // background, bar, track and text alike.
            if (colorGroup0 != null) {
                value_resolved_named_cardTitle = colorGroup0.getCardTitle();
                value_resolved_named_cardBackground = colorGroup0.getCardBackground();
                value_resolved_named_iconBackground = colorGroup0.getIconBackground();
                value_resolved_named_primary = colorGroup0.getPrimary();
            }
        }

        if (themeDirty != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(
                value_resolved_named_cardBackground
            ));
            AllBindingAdapters.setLinearProgressIndicatorColor(
                this.progressBar, value_resolved_named_primary
            );
            // The track color is set directly on the indicator, while the indicator color goes
            // through the shared adapter.
            progressBar.setTrackColor(value_resolved_named_iconBackground);
            this.progressText.setTextColor(value_resolved_named_primary);
            AllBindingAdapters.setLocalizedText(
                this.seeDetails, "see_details"
            );
            this.seeDetails.setTextColor(value_resolved_named_primary);
            this.textView.setTextColor(value_resolved_named_cardTitle);
        }
        // Runs for percentage changes and for full invalidations alike, so the bar, label and
        // message always move together.
        if ((dirtyFlags & 0x5L) != 0) {
            AllBindingAdapters.setLinearProgress(this.progressBar, progress);
            TextViewBindingAdapter.setText(this.progressText, progressLabel);
            AllBindingAdapters.setLocalizedText(
                this.textView, messageKey
            );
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setGroupUiModel(@Nullable GroupUIModel GroupUiModel) {
        this.mGroupUiModel = GroupUiModel;
    }

    @Override
    public void setPercentage(@Nullable Integer Percentage) {
        // Stores the value, marks bit 0x1 under the same lock that executeBindings uses to
        // snapshot the flags, notifies property 16, then requests a rebind.
        this.mPercentage = Percentage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 routes to setPercentage and id 7 to setGroupUiModel; other ids return false, and a
        // value of the wrong type throws ClassCastException.
        if (16 == variableId) {
            setPercentage((Integer) variable);
        }
        else if (7 == variableId) {
            setGroupUiModel((GroupUIModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Chooses the row view holder for a device test list item by comparing its view type against
 * DeviceTestType values in turn. Six of the twelve types get a holder and the rest fall through to
 * null. The activity given to the constructor is passed on to the holders that take one.
 */
package in.dortavel.diagno.device.ui.holders;

import app.diagnostic.collect.TestBodyViewHolder;

import app.diagno.actions.TestItemHolder;

import app.diagno.timer.TestItemViewHolder;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import bindings.BindingExtensions;

import in.dortavel.diagno.device.types.DeviceTestType;
import in.dortavel.diagno.ui.base.databinding.CshNumQcLayoutBinding;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.AbstTestHolder;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;

import app.holder.DeviceTestHolderCompanion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class DeviceTestHolder extends AbstTestHolder {
    @NotNull
    public final static DeviceTestHolderCompanion Companion = new DeviceTestHolderCompanion();
    public final static boolean canShowPopup = false;

    public DeviceTestHolder(@Nullable FragmentActivity activity) {
        super(activity);
    }

    @Nullable
    @Override
    public BaseTestItemViewHolder getViewHolder(@NotNull CshTestListItemLayoutBinding binding, int viewType) {
        // This is an if-else chain because getViewType() is a method call, not a compile-time
        // constant, so it cannot be a switch label. For example, view type 201 matches SILENT_KEY
        // here.
        if (viewType == DeviceTestType.SILENT_KEY.getViewType()) {
            return new TestItemHolder(binding, getActivity());
        } else if (viewType == DeviceTestType.VOLUME_KEY.getViewType()) {
            // The volume key and fcheck button share this holder class and differ only in the
            // integer passed as the third argument.
            return new TestItemViewHolder(getActivity(), binding, 18);
        } else if (viewType == DeviceTestType.FCHECK_BUTTON.getViewType()) {
            return new TestItemViewHolder(getActivity(), binding, 17);
        } else if (viewType == DeviceTestType.VIBRATION.getViewType()) {
            return new TestBodyViewHolder(binding, 6);
        } else if (viewType == DeviceTestType.VIBRATION_QC.getViewType()) {
            // Inflated into the item's body footer with attachToParent true, so the extra layout
            // is already in the row when the holder receives both bindings.
            CshNumQcLayoutBinding num_qc = CshNumQcLayoutBinding.inflate(BindingExtensions.contextOf(binding), binding.bodyFooter, true);
            return new TestBodyViewHolder(binding, num_qc, 5);
        } else if (viewType == DeviceTestType.SD_CARD.getViewType()) {
            return new TestBodyViewHolder(binding, getActivity());
        } else {
            // Reached for BACK_BUTTON, HOME_BUTTON, RECENT_BUTTON, SCREEN_LOCK_KEY, OTG,
            // BATTERY_CHARGING and any unknown view type.
            return null;
        }
    }
}

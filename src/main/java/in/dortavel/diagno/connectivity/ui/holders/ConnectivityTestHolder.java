/*
 * Chooses the row holder class for a connectivity test list from the adapter's view type.
 * getViewHolder turns the view type into a ConnectivityTestType and maps its ordinal through
 * ConnectivityTestSwitchMap to a case number. It then builds the matching holder around the same
 * item binding, passing the activity held by the base class. A view type with no matching test
 * type gives null, and four case numbers share UnknownTestViewHolder.
 */
package in.dortavel.diagno.connectivity.ui.holders;

import app.diagnostic.collect.TestBodyViewHolder;

import app.diagno.timer.TestItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import app.network.ConnectivityTestSwitchMap;

import speed.NetworkSpeedViewHolder;

import in.dortavel.diagno.network.types.ConnectivityTestType;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.AbstTestHolder;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import in.dortavel.diagno.ui.base.holder.UnknownTestViewHolder;

import status.ConnectivityStatusViewHolder;

import fingerprint.ui.FingerprintTestViewHolder;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class ConnectivityTestHolder extends AbstTestHolder {

    public ConnectivityTestHolder(@Nullable FragmentActivity activity) {
        super(activity);
    }

    @Override
    @Nullable
    public BaseTestItemViewHolder getViewHolder(@NotNull CshTestListItemLayoutBinding itemView, int viewType) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // A null result picks case -1, so the caller gets null instead of an exception.
        ConnectivityTestType findTestTypeByViewType = ConnectivityTestType.Companion.findTestTypeByViewType(viewType);
        // Case labels are the values stored in the switch map for each ordinal, not the ordinals,
        // so read them against that table rather than the enum order.
        switch (findTestTypeByViewType == null ? -1 : ConnectivityTestSwitchMap.$SwitchMap$in$dortavel$diagno$network$types$ConnectivityTestType[findTestTypeByViewType.ordinal()]) {
            case -1:
                return null;
            case 1:
            case 2:
            case 3:
            case 4:
                return new UnknownTestViewHolder(itemView);
            case 5:
                // Cases 5 and 6 build the same class and differ only in the third argument, 0 or
                // 1, as do cases 8 and 9.
                return new ConnectivityStatusViewHolder(itemView, getActivity(), 0);
            case 6:
                return new ConnectivityStatusViewHolder(itemView, getActivity(), 1);
            case 7:
                return new TestBodyViewHolder(itemView, getActivity(), 3);
            case 8:
                return new NetworkSpeedViewHolder(itemView, getActivity(), 0);
            case 9:
                return new NetworkSpeedViewHolder(itemView, getActivity(), 1);
            case 10:
                return new TestItemViewHolder(itemView, getActivity(), 15);
            case 11:
                return new FingerprintTestViewHolder(itemView, getActivity(), 2);
            default:
                // Any map value other than -1 or 1 through 11 lands here, for example an unset int
                // entry of 0.
                throw new NoWhenBranchMatchedException();
        }
    }
}

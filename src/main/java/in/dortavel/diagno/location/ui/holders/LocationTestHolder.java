/*
 * Picks the list-row view holder for a location test from the row's view type. The view type is
 * resolved to a LocationTestType, whose ordinal indexes the LocationTestSwitchMap table to get a
 * branch number.
 */
package in.dortavel.diagno.location.ui.holders;

import androidx.annotation.Keep;

import in.dortavel.diagno.location.types.LocationTestType;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.AbstTestHolder;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import in.dortavel.diagno.ui.base.holder.UnknownTestViewHolder;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import location.LocationTestSwitchMap;

@Keep
public final class LocationTestHolder extends AbstTestHolder {

    public LocationTestHolder() {
        super(null);
    }

    @Nullable
    @Override
    public BaseTestItemViewHolder getViewHolder(@NotNull CshTestListItemLayoutBinding itemView, int viewType) {
        LocationTestType testType = LocationTestType.Companion.findTestTypeByViewType(viewType);
        // A view type with no matching test type gives -1, which returns null; branch 1 gets an
        // UnknownTestViewHolder, and any other number throws.
        int i = testType == null ? -1 : LocationTestSwitchMap.$SwitchMap$in$dortavel$diagno$location$types$LocationTestType[testType.ordinal()];
        if (i == -1) {
            return null;
        }
        if (i == 1) {
            return new UnknownTestViewHolder(itemView);
        }
        throw new NoWhenBranchMatchedException();
    }
}

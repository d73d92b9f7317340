/*
 * An item view holder for the test list whose body binding does nothing, so rows it backs show
 * only what the base holder draws.
 */
package in.dortavel.diagno.ui.base.events;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;

import org.jetbrains.annotations.NotNull;

@Keep
public final class InlineHelpEventViewHolder extends BaseTestItemViewHolder {
    public InlineHelpEventViewHolder(@NotNull CshTestListItemLayoutBinding itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    /**
     * Rejects a null value and otherwise leaves the item's body unchanged.
     */
    @Override
    public void bindBody(@NotNull BaseTestViewModel value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }
}

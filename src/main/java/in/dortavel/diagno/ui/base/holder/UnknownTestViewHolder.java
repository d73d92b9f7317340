/*
 * Holder for view type 5 rows; its body step does nothing, so the row shows only what the shared
 * layout and the base holder's skip handling provide.
 */
package in.dortavel.diagno.ui.base.holder;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;

import org.jetbrains.annotations.NotNull;

@Keep
public final class UnknownTestViewHolder extends BaseTestItemViewHolder {

    public UnknownTestViewHolder(@NotNull CshTestListItemLayoutBinding binding) {
        super(binding);
    }

    @Override
    public void bindBody(@NotNull BaseTestViewModel baseTestViewModel) {
       // ignore
    }
}

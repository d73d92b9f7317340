/*
 * Holder for view type 4 rows; its body step hides the top layout's progress indicator and status,
 * and the base holder supplies the rest.
 */
package in.dortavel.diagno.ui.base.holder;

import android.view.View;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;

import org.jetbrains.annotations.NotNull;

@Keep
public final class InlineHelpViewHolder extends BaseTestItemViewHolder {

    public InlineHelpViewHolder(@NotNull CshTestListItemLayoutBinding binding) {
        super(binding);
    }

    @Override
    public void bindBody(@NotNull BaseTestViewModel baseTestViewModel) {
        // GONE rather than INVISIBLE, so neither view takes layout space.
        getBinding().topLayout.circularProgressBar.setVisibility(View.GONE);
        getBinding().topLayout.testStatus.setVisibility(View.GONE);
    }
}

/*
 * RecyclerView row holding an image view and a text view for one LanguageResponse and forwarding
 * clicks on it to a ChangeLanguageViewModel.
 */
package app.localization3;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.localization.ui.ChangeLanguageViewModel;
import in.dortavel.localization.ui.LanguageResponse;

public final class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView flagView;
    public LanguageResponse languageResponse;
    public TextView languageName;
    public ChangeLanguageViewModel viewModel;

    /**
     * A click does nothing while viewModel is null. Otherwise languageResponse must already be
     * bound, or the click throws UninitializedPropertyAccessException. getAdapterPosition returns
     * NO_POSITION (-1) while the row has no adapter position.
     */
    @Override
    public void onClick(View view) {
        ChangeLanguageViewModel changeLanguageViewModel = this.viewModel;
        if (changeLanguageViewModel != null) {
            LanguageResponse languageResponse2 = this.languageResponse;
            if (languageResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("languageResponse");
                throw null;
            }
            changeLanguageViewModel.onLanguageClick(languageResponse2, getAdapterPosition());
        }
    }

    public LanguageViewHolder(View view) {
        super(view);
    }
}

package app.pdd.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.f0_2;

/**
 * The constructor leaves both views null, so the creator must assign them before binding.
 */
public final class ImageCardViewHolder extends f0_2 {

    public CardView cardView;
    public ImageView imageView;

    public ImageCardViewHolder(View view) {
        super(view);
    }
}

/*
 * RecyclerView holder for a defect image card; DefectAdapter assigns its card and image views
 * right after constructing it.
 */
package app.pdd.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageCardViewHolder extends RecyclerView.ViewHolder {

    public CardView cardView;
    public ImageView imageView;

    public ImageCardViewHolder(View view) {
        super(view);
    }
}

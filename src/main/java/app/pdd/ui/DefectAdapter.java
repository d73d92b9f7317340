/*
 * Binds a list of Defect records to image cards in a RecyclerView, one card per list entry.
 * onCreateViewHolder inflates the card layout and stores its image and card views on an
 * ImageCardViewHolder. onBindViewHolder loads the defect's image address through Picasso, attaches
 * an ImageClickListener, and paints the card with the selected or the normal background depending
 * on selectedPosition. The list and callback are fixed by the constructor, while selectedPosition
 * stays a mutable public field.
 */
package app.pdd.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.defect.adapter.ImageClickListener;

import com.squareup.picasso.Picasso;

import in.dortavel.pdd.common.remote.model.Defect;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DefectAdapter extends RecyclerView.Adapter {
    public final List defects;
    public final DefectViewerCallback listener;
    /**
     * Adapter position drawn with the selected background; a value that matches no position, such
     * as -1, leaves every card unselected.
     */
    public int selectedPosition;

    /**
     * defectList is checked for null and fails fast; callback is stored without any check.
     */
    public DefectAdapter(List defectList, int selectedPosition, DefectViewerCallback callback) {
        Intrinsics.checkNotNullParameter(defectList, "defectList");
        this.defects = defectList;
        this.listener = callback;
        this.selectedPosition = selectedPosition;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.defects.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageCardViewHolder imageCardViewHolder = (ImageCardViewHolder) holder;
        final CardView cardView = imageCardViewHolder.cardView;
        final ImageView imageView = imageCardViewHolder.imageView;
        String riu = ((Defect) this.defects.get(position)).getRiu();
        // Defects whose image address is null or empty get no image load, and any click listener
        // and image left from an earlier position are cleared.
        if (riu != null && riu.length() != 0) {
            imageView.setOnClickListener(new ImageClickListener(this, position, imageCardViewHolder));
            Picasso.get().load(riu).into(imageView);
        } else {
            Picasso.get().cancelRequest(imageView);
            imageView.setOnClickListener(null);
            imageView.setImageDrawable(null);
        }
        // Both branches set a background, so a recycled card never keeps the highlight from the
        // position it showed before.
        if (this.selectedPosition == imageCardViewHolder.getBindingAdapterPosition()) {
            cardView.setBackgroundResource(R.drawable.selected_item_background);
        } else {
            cardView.setBackgroundResource(R.drawable.item_background);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to itself when it lays
        // it out.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.share_item_view, viewGroup, false);
        Intrinsics.checkNotNull(viewInflate);
        ImageCardViewHolder imageCardViewHolder = new ImageCardViewHolder(viewInflate);
        View viewFindViewById = viewInflate.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        imageCardViewHolder.imageView = (ImageView) viewFindViewById;
        View viewFindViewById2 = viewInflate.findViewById(R.id.cardView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        imageCardViewHolder.cardView = (CardView) viewFindViewById2;

        return imageCardViewHolder;
    }
}

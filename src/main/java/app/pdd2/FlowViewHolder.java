/*
 * Looks up and keeps the card, title, subtitle and icon views of one flow list row, so an adapter
 * can fill them without repeated lookups.
 */
package app.pdd2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import in.dortavel.cec.app.R;

public final class FlowViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView iconView;

    public FlowViewHolder(View view) {
        super(view);
        // Each lookup is checked for null, so a row layout missing one of these ids fails here at
        // construction rather than later.
        View viewFindViewById = view.findViewById(R.id.cardView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.cardView = (CardView) viewFindViewById;
        // The header text view becomes the title and the plain text view becomes the subtitle.
        View viewFindViewById2 = view.findViewById(R.id.layout_choser_header_text);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.titleView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.layout_choser_text_view);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.subtitleView = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.layout_choser_image_view);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.iconView = (ImageView) viewFindViewById4;
    }
}

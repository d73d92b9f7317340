/*
 * Looks up the child views of one RecyclerView row by id once, when the holder is created, so
 * adapters can bind data without repeated lookups. findViewById returns null for an id the row
 * layout lacks, so a field can be null for rows inflated from a layout without that child.
 */
package app.pdd.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class DefectViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each field is assigned once in the constructor; the casts are checked only at run time, so a
     * child of another view type fails with ClassCastException when the holder is created.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final FrameLayout imageContainer;
    public final ImageView iconView;
    public final TextView captionView;
    public final CardView cardView;
    public final CircularProgressIndicator progressIndicator;

    public DefectViewHolder(View view) {
        
        super(view);
        View viewFindViewById = view.findViewById((int)R.id.title);
        this.titleView = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById((int)R.id.subTitleView);
        this.subtitleView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById((int)R.id.image);
        this.imageView = (ImageView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById((int)R.id.image_container);
        this.imageContainer = (FrameLayout) viewFindViewById4;
        View viewFindViewById5 = view.findViewById((int)R.id.img_icon);
        this.iconView = (ImageView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById((int)R.id.caption);
        this.captionView = (TextView) viewFindViewById6;
        View viewFindViewById7 = view.findViewById((int)R.id.root_holder);
        this.cardView = (CardView) viewFindViewById7;
        View viewFindViewById8 = view.findViewById((int)R.id.progressIndicator);
        this.progressIndicator = (CircularProgressIndicator) viewFindViewById8;
    }

    // The defect-list row of MultiTypeAdapter: its title and the preview link, set when the row is made.
    public TextView titleText;
    public TextView previewText;
}

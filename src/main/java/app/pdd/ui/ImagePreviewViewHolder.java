/*
 * Holder for one preview image; ImagePreviewAdapter fills in its image view and root frame after
 * creating it and resizes the frame on each bind.
 */
package app.pdd.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImagePreviewViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public FrameLayout imageRoot;

    public ImagePreviewViewHolder(View view) {
        super(view);
    }
}

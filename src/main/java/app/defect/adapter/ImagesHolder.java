package app.defect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Caches the title, icon, thumbnail and overlay lookups once per row. The overlay is kept as a
 * plain View, so any view type works there.
 */
public final class ImagesHolder extends RecyclerView.ViewHolder {
   public final TextView title;

   public final ImageView icon;

   public final ImageView thumbnail;

   public final View overlay;

   public ImagesHolder(View itemView) {
      super(itemView);
      View titleView = itemView.findViewById(2131362714);
      this.title = (TextView) titleView;
      View iconView = itemView.findViewById(2131362710);
      this.icon = (ImageView) iconView;
      View thumbnailView = itemView.findViewById(2131362667);
      this.thumbnail = (ImageView) thumbnailView;
      View overlayView = itemView.findViewById(2131362614);
      this.overlay = overlayView;
   }
}

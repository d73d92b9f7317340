/*
 * Caches a row's title text, icon, thumbnail and overlay views, each looked up by id once when the
 * holder is built, so binding code can set them without searching again. A view of another type
 * under one of the first three ids makes its cast throw in the constructor.
 */
package app.defect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import in.dortavel.cec.app.R;

public final class ImagesHolder extends RecyclerView.ViewHolder {
   public final TextView title;

   public final ImageView icon;

   public final ImageView thumbnail;

   /**
    * Kept as a plain View, so any view type under this id is accepted without a cast.
    */
   public final View overlay;

   public ImagesHolder(View itemView) {
      super(itemView);
      View titleView = itemView.findViewById(R.id.images_title);
      this.title = (TextView) titleView;
      View iconView = itemView.findViewById(R.id.images_icon);
      this.icon = (ImageView) iconView;
      View thumbnailView = itemView.findViewById(R.id.images_thumbnail);
      this.thumbnail = (ImageView) thumbnailView;
      View overlayView = itemView.findViewById(R.id.images_overlay);
      this.overlay = overlayView;
   }
}

/*
 * Holds a row's title text and icon, looked up by id once when the holder is built so binding code
 * can reuse them; a view of another type under either id makes the constructor's cast throw.
 */
package app.defect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import in.dortavel.cec.app.R;

public final class TitleIconHolder extends RecyclerView.ViewHolder {
   public final TextView title;

   public final ImageView icon;

   public TitleIconHolder(View itemView) {
      super(itemView);
      View titleView = itemView.findViewById(R.id.title_icon_text);
      this.title = (TextView) titleView;
      View iconView = itemView.findViewById(R.id.title_icon);
      this.icon = (ImageView) iconView;
   }
}

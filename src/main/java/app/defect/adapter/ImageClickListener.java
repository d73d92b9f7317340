package app.defect.adapter;

import android.view.View;
import app.pdd.ui.DefectAdapter;
import app.pdd.ui.ImageCardViewHolder;

/**
 * Tap on a defect image: that card becomes the selected one, both changed cards are redrawn, and the viewer is
 * told which defect to show.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final DefectAdapter adapter;
    public final int position;
    public final ImageCardViewHolder holder;

    public ImageClickListener(DefectAdapter adapter, int position, ImageCardViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DefectAdapter adapter = this.adapter;
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = this.holder.getBindingAdapterPosition();
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(adapter.selectedPosition);
        if (adapter.listener != null) {
            adapter.listener.invoke(Integer.valueOf(this.position));
        }
    }
}

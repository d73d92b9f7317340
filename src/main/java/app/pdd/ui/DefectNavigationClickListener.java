/*
 * Moves the defect preview one step back or forward and keeps the thumbnail strip's highlight on
 * the same item. Kind 0 steps back and any other kind steps forward. Each step updates the
 * viewer's currentPosition and asks the viewer to show that defect. When the recycler view's
 * adapter is a DefectAdapter, the step also sets its selectedPosition and refreshes both the old
 * and the new thumbnail.
 */
package app.pdd.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Previous / next buttons of the defect preview; keeps the thumbnail selection in sync.
 */
public final class DefectNavigationClickListener implements View.OnClickListener {
    /**
     * Fragment whose position, defect list and recycler view are read and written on every click.
     */
    public final DefectPreviewFragment viewer;
    public final int kind;

    public DefectNavigationClickListener(DefectPreviewFragment defectPreviewFragment, int kind) {
        this.kind = kind;
        this.viewer = defectPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        DefectPreviewFragment viewer = this.viewer;
        switch (this.kind) {
            case 0: {
                int position = viewer.currentPosition;
                // Stops at the first item, so at position 0 a previous click does nothing.
                if (position > 0) {
                    position--;
                    viewer.currentPosition = position;
                    viewer.showDefect(position);
                    RecyclerView recyclerView = viewer.recyclerView;
                    RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
                    DefectAdapter thumbnailAdapter = null;
                    if (adapter instanceof DefectAdapter) {
                        thumbnailAdapter = (DefectAdapter) adapter;
                    }
                    if (thumbnailAdapter != null) {
                        int selected = viewer.currentPosition;
                        thumbnailAdapter.selectedPosition = selected;
                        // The old selection sits one after the new one. For example, moving from 3
                        // to 2 refreshes rows 3 and 2, so the old highlight clears and the new one
                        // is drawn.
                        thumbnailAdapter.notifyItemChanged(selected + 1);
                        thumbnailAdapter.notifyItemChanged(selected);
                    }
                }
                return;
            }
        }
        // Only advances while another defect exists. With 4 defects, position 3 is the last one
        // and a next click there is ignored.
        if (viewer.currentPosition < viewer.defects.size() - 1) {
            viewer.showDefect(++viewer.currentPosition);
            RecyclerView recyclerView = viewer.recyclerView;
            RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
            DefectAdapter thumbnailAdapter = null;
            if (adapter instanceof DefectAdapter) {
                thumbnailAdapter = (DefectAdapter) adapter;
            }
            if (thumbnailAdapter != null) {
                int selected = viewer.currentPosition;
                thumbnailAdapter.selectedPosition = selected;
                thumbnailAdapter.notifyItemChanged(selected - 1);
                thumbnailAdapter.notifyItemChanged(selected);
            }
        }
    }
}

/*
 * Click handler for the gallery dialog's two navigation buttons that moves the gallery one item at
 * a time. Type 0 steps back and type 1 or any other type steps forward. Each press first makes the
 * button for the opposite direction visible, then updates the dialog's galleryPosition and
 * smooth-scrolls the gallery to it. The pressed button is hidden once the position reaches the
 * first or the last item.
 */
package app.pdd.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.support2.MultiTypeHandler;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryNavListener implements View.OnClickListener {
    public final int type;
    /**
     * Dialog whose galleryPosition, galleryView and binding this listener reads and writes; the
     * listener keeps no position of its own.
     */
    public final DefectGalleryDialogFragment fragment;

    public GalleryNavListener(DefectGalleryDialogFragment defectGalleryDialogFragment, int type) {
        this.type = type;
        this.fragment = defectGalleryDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        DefectGalleryDialogFragment defectGalleryDialogFragment = this.fragment;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(defectGalleryDialogFragment, "this$0");
                MultiTypeHandler binding = defectGalleryDialogFragment.binding;
                FrameLayout lastView = binding != null ? (FrameLayout) binding.first : null;
                if (lastView != null) {
                    lastView.setVisibility(0);
                }
                int position = defectGalleryDialogFragment.galleryPosition;
                // The position never goes below 0; at 0 the press only re-shows the other button.
                // Example: from 2 one press moves to 1, a second moves to 0 and hides this button.
                if (position > 0) {
                    defectGalleryDialogFragment.galleryPosition = position - 1;
                    RecyclerView recyclerView = defectGalleryDialogFragment.galleryView;
                    // galleryView is assigned in onViewCreated; reaching this point before that
                    // raises the Kotlin uninitialized-property error.
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gallery");
                        throw null;
                    }
                    recyclerView.smoothScrollToPosition(defectGalleryDialogFragment.galleryPosition);
                    if (defectGalleryDialogFragment.galleryPosition == 0) {
                        MultiTypeHandler binding2 = defectGalleryDialogFragment.binding;
                        FrameLayout layout = binding2 != null ? (FrameLayout) binding2.second : null;
                        if (layout != null) {
                            layout.setVisibility(8);
                            break;
                        }
                    }
                }
                break;
            default:
                MultiTypeHandler binding3 = defectGalleryDialogFragment.binding;
                FrameLayout frameLayoutStart = binding3 != null ? (FrameLayout) binding3.second : null;
                if (frameLayoutStart != null) {
                    frameLayoutStart.setVisibility(0);
                }
                int currentPosnition = defectGalleryDialogFragment.galleryPosition;
                RecyclerView recyclerView2 = defectGalleryDialogFragment.galleryView;
                if (recyclerView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gallery");
                    throw null;
                }
                RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                Intrinsics.checkNotNull(adapter);
                // The upper bound is re-read from the adapter's item count on each press. Example:
                // with 4 items a press at 2 moves to 3, which equals 4 - 1, so this button is
                // hidden; at 3 further presses change nothing.
                if (currentPosnition < adapter.getItemCount() - 1) {
                    defectGalleryDialogFragment.galleryPosition++;
                    RecyclerView recyclerView3 = defectGalleryDialogFragment.galleryView;
                    if (recyclerView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gallery");
                        throw null;
                    }
                    recyclerView3.smoothScrollToPosition(defectGalleryDialogFragment.galleryPosition);
                    RecyclerView recyclerViewGet = defectGalleryDialogFragment.galleryView;
                    if (recyclerViewGet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gallery");
                        throw null;
                    }
                    RecyclerView.Adapter adapter2 = recyclerViewGet.getAdapter();
                    Intrinsics.checkNotNull(adapter2);
                    int itemCount = adapter2.getItemCount();
                    if (defectGalleryDialogFragment.galleryPosition == itemCount - 1) {
                        MultiTypeHandler binding4 = defectGalleryDialogFragment.binding;
                        FrameLayout layout2 = binding4 != null ? (FrameLayout) binding4.first : null;
                        if (layout2 != null) {
                            layout2.setVisibility(8);
                            break;
                        }
                    }
                }
                break;
        }
    }
}

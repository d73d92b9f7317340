/*
 * Handles the back, previous and next buttons of a PddImagePreviewFragment. The previous and next
 * paths share the fragment's scrollPosition with its gallery RecyclerView. Each step changes the
 * index by one and smooth-scrolls to it. It then hides the arrow at the end just reached and shows
 * the opposite one. Both paths throw UninitializedPropertyAccessException if the fragment's
 * binding or gallery is not set yet.
 */
package app.tnc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.cdp.databinding.PddImagePreviewListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PddImageNavClickListener implements View.OnClickListener {
    // 0 goes back, 1 shows the previous image, anything else the next one
    public final int kind;
    public final PddImagePreviewFragment fragment;

    public PddImageNavClickListener(PddImagePreviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.requireActivity().onBackPressed();
                return;
            case 1:
                PddImagePreviewFragment preview = this.fragment;
                PddImagePreviewListBinding binding = preview.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // Moving back always leaves a later image, so the right arrow is shown (0 is
                // View.VISIBLE), even when the index is already 0.
                binding.rightMoveBtn.setVisibility(0);
                int idx = preview.scrollPosition;
                // At index 0 nothing scrolls; otherwise the index drops by one, so 1 becomes 0.
                if (idx > 0) {
                    preview.scrollPosition = idx - 1;
                    RecyclerView recyclerView = preview.galleryView;
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(preview.scrollPosition);
                        // Reaching the first image hides the left arrow (8 is View.GONE). With 3
                        // images, a tap at index 1 scrolls to 0 and removes it.
                        if (preview.scrollPosition == 0) {
                            PddImagePreviewListBinding b = preview.binding;
                            if (b != null) {
                                b.leftMoveBtn.setVisibility(8);
                                return;
                            }
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedProperty("gallery");
                    throw null;
                }
                return;
            default:
                PddImagePreviewFragment preview2 = this.fragment;
                PddImagePreviewListBinding binding2 = preview2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // Mirrors the previous path: moving forward always leaves an earlier image, so the
                // left arrow is shown.
                binding2.leftMoveBtn.setVisibility(0);
                int idx2 = preview2.scrollPosition;
                RecyclerView recyclerView2 = preview2.galleryView;
                if (recyclerView2 == null) {
                    Intrinsics.throwUninitializedProperty("gallery");
                    throw null;
                }
                RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                // A gallery without an adapter throws a NullPointerException here.
                Intrinsics.checkNotNull(adapter);
                // The last index is the count minus one. With an empty adapter that is -1, so no
                // tap moves.
                if (idx2 < adapter.getItemCount() - 1) {
                    preview2.scrollPosition++;
                    RecyclerView recyclerView3 = preview2.galleryView;
                    if (recyclerView3 != null) {
                        recyclerView3.smoothScrollToPosition(preview2.scrollPosition);
                        int idx3 = preview2.scrollPosition;
                        RecyclerView recyclerView4 = preview2.galleryView;
                        if (recyclerView4 != null) {
                            RecyclerView.Adapter adapter2 = recyclerView4.getAdapter();
                            Intrinsics.checkNotNull(adapter2);
                            // The count is read again after scrolling, and landing on the last
                            // index hides the right arrow. With 3 items, a tap at index 1 moves to
                            // 2 and removes it.
                            if (idx3 == adapter2.getItemCount() - 1) {
                                PddImagePreviewListBinding b2 = preview2.binding;
                                if (b2 != null) {
                                    b2.rightMoveBtn.setVisibility(8);
                                    return;
                                }
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedProperty("gallery");
                        throw null;
                    }
                    Intrinsics.throwUninitializedProperty("gallery");
                    throw null;
                }
                return;
        }
    }
}

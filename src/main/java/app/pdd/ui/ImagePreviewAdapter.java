/*
 * Shows a list of preview bitmaps in a RecyclerView and lets callers step through them.
 * onCreateViewHolder inflates the item binding and stores its image view and root frame on an
 * ImagePreviewViewHolder. onBindViewHolder sets the bitmap and sizes the frame. The RecyclerView
 * is remembered between onAttachedToRecyclerView and onDetachedFromRecyclerView, so that
 * moveToNextPos and moveToPrevPos can scroll it relative to its first visible item.
 */
package app.pdd.ui;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.pdd.common.databinding.LayoutAdapterItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import preview.PreviewImage;

public final class ImagePreviewAdapter extends RecyclerView.Adapter {
    /**
     * Mutable public list; nothing in this class notifies the view when the list is replaced or
     * edited.
     */
    public List items = new ArrayList();
    public final LifecycleOwner lifecycleOwner;
    private RecyclerView recyclerView;

    public ImagePreviewAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImagePreviewViewHolder holder = (ImagePreviewViewHolder) viewHolder;
        final ImageView imageView = holder.imageView;
        FrameLayout frameLayout = holder.imageRoot;
        Bitmap bitmap = ((PreviewImage) this.items.get(position)).bitmap;

        // A lone image fills the parent's width (-1 is MATCH_PARENT); with two or more, each frame
        // wraps its content (-2 is WRAP_CONTENT).
        frameLayout.getLayoutParams().width = this.items.size() == 1 ? -1 : -2;
        imageView.setImageBitmap(bitmap);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutAdapterItemBinding binding = LayoutAdapterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        ImagePreviewViewHolder viewHolder = new ImagePreviewViewHolder(binding.getRoot());
        ImageView imageView = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        viewHolder.imageView = imageView;
        FrameLayout rootView = binding.pddImagePreviewRoot;
        Intrinsics.checkNotNullExpressionValue(rootView, "pddImagePreviewRoot");
        viewHolder.imageRoot = rootView;
        return viewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /** Scrolls the pager showing these images one image forward; on the last image nothing moves. */
    public final void moveToNextPos() {
        moveBy(1);
    }

    /** Scrolls the pager showing these images one image back; on the first image nothing moves. */
    public final void moveToPrevPos() {
        moveBy(-1);
    }

    /**
     * Shared by both move methods; it does nothing while no RecyclerView is attached or when that
     * view's layout manager is not a LinearLayoutManager.
     */
    private void moveBy(int step) {
        RecyclerView pager = this.recyclerView;
        if (pager == null || !(pager.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // The step is taken from the first visible item rather than from a stored index. Example:
        // with 3 images and item 1 first visible, +1 targets 2 and scrolls; from 2, +1 gives 3,
        // which is out of range, so nothing happens.
        int position = ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition() + step;
        if (position >= 0 && position < getItemCount()) {
            pager.smoothScrollToPosition(position);
        }
    }
}

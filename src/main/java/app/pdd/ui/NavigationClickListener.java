/*
 * Handles the preview screen's buttons, selected by kind: 0 retries, 1 scrolls to the next page
 * and 2 scrolls to the previous page. Any other kind disables the clicked view and proceeds. The
 * page moves read currentPage without changing it. They dim the matching arrow when the target is
 * the last or the first page.
 */
package app.pdd.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.pdd.common.databinding.FragmentPreviewCommonBinding;
import in.dortavel.pdd.common.fragment.PreviewFragment;

/**
 * Click handling for the preview screen: retry, next page, previous page and continue.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final PreviewFragment fragment;
    public final int kind;

    public NavigationClickListener(PreviewFragment previewFragment, int kind) {
        this.kind = kind;
        this.fragment = previewFragment;
    }

    @Override
    public final void onClick(View view) {
        PreviewFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                fragment.retry();
                return;
            }
            case 1: {
                int position = fragment.currentPage;
                RecyclerView.Adapter adapter = fragment.viewPager.getAdapter();
                // Only scrolls while a later page exists. With 5 pages, page 3 scrolls to 4, which
                // equals 5 - 1, so the next button is dimmed.
                if (position < adapter.getItemCount() - 1) {
                    fragment.viewPager.smoothScrollToPosition(fragment.currentPage + 1);
                    int current = position + 1;
                    RecyclerView.Adapter currentAdapter = fragment.viewPager.getAdapter();
                    // Dim the next button once the last page is shown
                    if (current == currentAdapter.getItemCount() - 1) {
                        FragmentPreviewCommonBinding binding = fragment.binding;
                        binding.btnNextImage.setAlpha(0.5F);
                    }
                }
                return;
            }
            case 2: {
                int position = fragment.currentPage;
                // From page 1 the target is 0, so the previous button drops to half opacity; on
                // page 0 nothing happens.
                if (position > 0) {
                    position--;
                    fragment.viewPager.smoothScrollToPosition(position);
                    // Dim the previous button once the first page is shown
                    if (position == 0) {
                        FragmentPreviewCommonBinding binding = fragment.binding;
                        binding.btnPreviousImage.setAlpha(0.5F);
                    }
                }
                return;
            }
        }
        // Disabling the view first means a second tap cannot call proceed again while this view
        // stays disabled.
        view.setEnabled(false);
        fragment.proceed();
    }
}

/*
 * Shares one layout-change listener among three kinds of target, picked by kind. Kind 0 refreshes
 * a TooltipDrawable's anchor x and window frame. Kind 1 sizes and offsets a SearchView's
 * suggestion dropdown to match its search bar. Any other kind refits a navigation item's highlight
 * to its active indicator.
 */
package app.ui.layout;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.ViewUtilsAccess;

import com.google.android.material.navigation.NavigationBarItemView;

import highlight.HighlightDrawable;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * kind and target must agree, because each branch casts target to its own type and a mismatch
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                TooltipDrawable tooltip = (TooltipDrawable) target;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Only the x coordinate is kept, and TooltipDrawable.computeHorizontalOffset
                // subtracts it from the frame edges.
                tooltip.anchorX = location[0];
                // windowFrame is filled in place, so the drawable reads the new frame on its next
                // draw.
                view.getWindowVisibleDisplayFrame(tooltip.windowFrame);
                break;
            }
            case 1: {
                SearchView searchView = (SearchView) target;
                AutoCompleteTextView autoCompleteTextView = searchView.g0;
                View searchBar = searchView.o0;
                // Widths of 0 or 1 are skipped, so no dropdown size is set from a bar that has not
                // been laid out.
                if (searchBar.getWidth() > 1) {
                    Resources rs = searchView.getContext().getResources();
                    int suggestionAddedPadding = searchView.i0.getPaddingLeft();
                    Rect dropDownPadding = new Rect();
                    boolean utilsFlag = ViewUtilsAccess.SDK_LEVEL_SUPPORTS_AUTOSIZE;
                    boolean isRtl = searchView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                    // The extra icon padding is the sum of two dimension resources when D0 is set,
                    // and 0 otherwise.
                    int iconPadding = searchView.D0
                            ? (rs.getDimensionPixelSize(2131165886)
                            + rs.getDimensionPixelSize(2131165887))
                            : 0;
                    autoCompleteTextView
                            .getDropDownBackground()
                            .getPadding(dropDownPadding);
                    // Example: left-to-right, suggestion padding 16, background left padding 8,
                    // icon padding 0 gives offset 16 − 8 = 8. In right-to-left layout the offset
                    // is −8.
                    int dropDownMargin =
                            isRtl ? -dropDownPadding.left : suggestionAddedPadding - (dropDownPadding.left + iconPadding);
                    autoCompleteTextView.setDropDownHorizontalOffset(dropDownMargin);
                    // Example: bar 300, paddings 8 and 8, icon 0, suggestion padding 16 gives
                    // width 300 + 8 + 8 + 0 − 16 = 300.
                    autoCompleteTextView.setDropDownWidth(
                            searchBar.getWidth()
                            + dropDownPadding.left
                            + dropDownPadding.right
                            + iconPadding
                            - suggestionAddedPadding);
                }
                break;
            }
            default: {
                NavigationBarItemView itemView = (NavigationBarItemView) target;
                View activeIndicator = itemView.e0;
                // A hidden indicator leaves the highlight bounds unchanged.
                if (activeIndicator.getVisibility() == View.VISIBLE) {
                    HighlightDrawable background = itemView.w0;
                    if (background != null) {
                        Rect bounds = new Rect();
                        // The drawing rect is in the indicator's own coordinates, and those become
                        // the highlight's bounds.
                        activeIndicator.getDrawingRect(bounds);
                        background.setBounds(bounds);
                        background.updateAnchor(activeIndicator, null);
                    }
                }
                break;
            }
        }
    }
}

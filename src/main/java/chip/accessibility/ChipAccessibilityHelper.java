/*
 * Exposes a Chip to accessibility services as two virtual views: 0 for the chip body and 1 for its
 * close icon. Hit testing, the list of visible views, click handling and node filling all use
 * these two ids. View 1 is offered only while d() is true and the chip's B and L fields allow it.
 */
package chip.accessibility;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfo;
import touchhelper.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;
    
    public ChipAccessibilityHelper(final Chip chip, final Chip chip2) {
        super(chip2);
        this.chip = chip;
    }
    
    @Override
    public final int getVirtualViewAt(final float x, final float y) {
        // A point maps to view 1 only when d() is true and the rectangle from Chip.a contains it.
        // Every other point falls to view 0, including one on that rectangle while d() is false.
        if (this.chip.d() && Chip.a(this.chip).contains(x, y)) {
            return 1;
        }
        return 0;
    }
    
    @Override
    public final void getVisibleVirtualViews(final ArrayList list) {
        // View 0 is always listed. View 1 is added only when all four conditions hold, so a null B
        // or a null L leaves it out.
        list.add(0);
        // Virtual view 1 is the close icon
        if (this.chip.d() && this.chip.B != null && this.chip.B.closeIconVisible && this.chip.L != null) {
            list.add(1);
        }
    }
    
    @Override
    public final boolean onPerformActionForVirtualView(final int virtualViewId, final int action, final Bundle arguments) {
        // 16 is AccessibilityNodeInfo.ACTION_CLICK
        if (action == 16) {
            // A click on view 0 goes through the chip's normal performClick path, so its usual
            // listeners and feedback apply.
            if (virtualViewId == 0) {
                return this.chip.performClick();
            }
            if (virtualViewId == 1) {
                // For view 1 the click sound plays even without a listener. The result is true
                // only if L was non-null and was called. When k0 is set, j0 also sends an event
                // with arguments (1, 1).
                boolean handled = false;
                this.chip.playSoundEffect(0);
                final View.OnClickListener listener = this.chip.L;
                if (listener != null) {
                    listener.onClick(this.chip);
                    handled = true;
                }
                if (this.chip.k0) {
                    this.chip.j0.sendEventForVirtualView(1, 1);
                }
                return handled;
            }
        }
        // Any action other than click, and any id other than 0 or 1, is reported as unhandled.
        return false;
    }
    
    @Override
    public final void onPopulateNodeForHost(final NodeInfo node) {
        final AccessibilityNodeInfo info = node.info;
        // The node is checkable only when B exists and permits it; a null B gives false instead of
        // failing.
        info.setCheckable(this.chip.B != null && this.chip.B.checkable);
        info.setClickable(this.chip.isClickable());
        node.setClassName(this.chip.getAccessibilityClassName());
        node.setText(this.chip.getText());
    }
    
    @Override
    public final void onPopulateNodeForVirtualView(final int virtualViewId, final NodeInfo node) {
        // Any id other than 1 gets an empty description and the shared bounds Chip.o0, so the node
        // stays valid without describing anything.
        if (virtualViewId != 1) {
            node.setContentDescription("");
            node.setBoundsInParent(Chip.o0);
            return;
        }
        final CharSequence closeIconContentDescription = this.chip.getCloseIconContentDescription();
        // An explicit close-icon description wins. Otherwise a string resource is formatted with
        // the chip text, or with an empty string when the text is empty, and the result is
        // trimmed.
        if (closeIconContentDescription != null) {
            node.setContentDescription(closeIconContentDescription);
        }
        else {
            final CharSequence text = this.chip.getText();
            node.setContentDescription(this.chip.getContext().getString(2131952479, new Object[] { TextUtils.isEmpty(text) ? "" : text }).trim());
        }
        node.setBoundsInParent(Chip.b(this.chip));
        node.addAction(NodeAction.ACTION_CLICK);
        node.info.setEnabled(this.chip.isEnabled());
    }
    
    @Override
    public final void setVirtualViewChecked(final int virtualViewId, final boolean value) {
        // Only view 1 holds checked state. It is stored in e0, and the drawable state is refreshed
        // so the new value is applied.
        if (virtualViewId == 1) {
            this.chip.e0 = value;
            this.chip.refreshDrawableState();
        }
    }
}

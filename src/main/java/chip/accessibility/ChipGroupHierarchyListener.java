/*
 * Keeps the ChipGroup's L object in step as Chip children are added and removed, then forwards
 * each event to an optional delegate listener. On add, a chip without an id gets a generated one
 * and is stored under that id in L.a. A chip that is already checked is passed to L.a(chip), and
 * an internal check listener is attached. On remove, that listener is cleared and the id is
 * dropped from both L.a and L.b.
 */
package chip.accessibility;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.V_2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener
{
    public final ChipGroup chipGroup;
    public ViewGroup.OnHierarchyChangeListener delegate;
    
    public ChipGroupHierarchyListener(final ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }
    
    @Override
    public void onChildViewAdded(final View view, final View view2) {
        if (view == this.chipGroup && view2 instanceof Chip) {
            final Chip chip = (Chip)view2;
            // -1 is View.NO_ID. The chip needs a real id because L.a is keyed by it.
            if (view2.getId() == -1) {
                view2.setId(View.generateViewId());
            }
            final com.google.android.material.internal.a_2 checkableGroup = this.chipGroup.L;
            checkableGroup.a.put(chip.getId(), chip);
            if (chip.isChecked()) {
                checkableGroup.a(chip);
            }
            chip.setInternalOnCheckedChangeListener(new V_2(11, checkableGroup));
        }
        // Forwarding happens for every child, chip or not, and for any parent, so the delegate
        // sees all events.
        final ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onChildViewAdded(view, view2);
        }
    }
    
    @Override
    public void onChildViewRemoved(final View view, final View view2) {
        if (view == this.chipGroup && view2 instanceof Chip) {
            final com.google.android.material.internal.a_2 checkableGroup = this.chipGroup.L;
            final com.google.android.material.internal.g_2 checkable = (Chip)view2;
            // Clearing the internal listener first stops the removed chip from reporting later
            // check changes to the group.
            checkable.setInternalOnCheckedChangeListener(null);
            checkableGroup.a.remove(Integer.valueOf(checkable.getId()));
            checkableGroup.b.remove(checkable.getId());
        }
        final ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onChildViewRemoved(view, view2);
        }
    }
}

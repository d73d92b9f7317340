/*
 * Colors the help popup with values from the shared CshTheme object. The constructor maps five
 * views of the inflated tree into an array by index and hands three of them to the base class. It
 * then clears their tags and marks everything dirty. When the data binding runtime later calls
 * executeBindings, that method reads and clears the dirty flag under the instance lock and applies
 * the card background and the two text colors. setVariable accepts any id and onFieldChange
 * reports no change, so a refresh is driven by invalidateAll.
 */
package in.dortavel.diagno.capture.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.dortavel.diagno.ui.base.swipebtn.SwipeButton;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.cec.app.R;

public class CshHelpPopupDialogBindingImpl extends CshHelpPopupDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only swipeBtn is found by resource id, and it lands in slot 4 of the bindings array read
        // by the private constructor.
        sViewsWithIds.put(R.id.swipeBtn, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final ConstraintLayout mboundView1;

    private long mDirtyFlags;

    public CshHelpPopupDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 sizes the bindings array for slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CshHelpPopupDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the subtitle, 4 is the swipe button and 2 is the title, in the order the base
        // constructor expects. The local field count is 0 because nothing observable is bound.
        super(bindingComponent, root, 0, (TextView)bindings[3], (SwipeButton)bindings[4], (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout)bindings[0];
        // Tags used to locate views during mapping are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This sets the dirty flag to 1 and requests a rebind, so the first pass applies the
        // theme.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // This reads under the same lock that executeBindings uses when it clears the flags.
            return (this.mDirtyFlags != 0);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id even though nothing is stored.
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        int sub = 0;

        int tile = 0;
        long dirtyFlags = 0;
        // The flags are taken and reset together, so an invalidateAll that arrives during the pass
        // sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if((dirtyFlags & 0x1L) != 0) {

                ColorPalette colorsPalette = CshTheme.INSTANCE.getColors();
                // With a null palette, sub and tile stay 0, and setTextColor(0) gives fully
                // transparent text.
                if (colorsPalette != null) {
                    // read colorsPalette.getText()
                    sub = colorsPalette.getText();
                    // read colorsPalette.getTitle()
                    tile = colorsPalette.getTitle();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The card drawable is fetched from the root view's context on each dirty pass.
            ViewBindingAdapter.setBackground(this.mboundView1, CshTheme.INSTANCE.getCshCard(getRoot().getContext()));
            this.subtitle.setTextColor(sub);
            this.title.setTextColor(tile);
        }
    }
}

/*
 * Binds the inline alert dialog layout: it collects the inflated views into an eight-slot array,
 * passes the typed views to the superclass, and on each rebind colours the title and subtitle text
 * from the current CshTheme palette. One dirty bit (0x1) records that the theme colours must be
 * read again. invalidateAll sets that bit and requests a rebind, and executeBindings clears it and
 * then applies the colours. setVariable and onFieldChange do not change any state here.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.cec.app.R;

@SuppressWarnings("unchecked")
public class CshInlineAlertDialogBindingImpl extends CshInlineAlertDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views reached only by id to array slots 3 to 7. Slots 0 to 2 hold the root
     * frame, the subtitle and the title, whose tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlayPopup, 3);
        sViewsWithIds.put(R.id.overlayPopupRoot, 4);
        sViewsWithIds.put(R.id.cshBtnDiv, 5);
        sViewsWithIds.put(R.id.negBtn, 6);
        sViewsWithIds.put(R.id.posBtn, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public CshInlineAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size, one slot for each index from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CshInlineAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (Button) bindings[6]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (Button) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tags on the views that were located by tag, after mapBindings has read them.
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the bit rather than OR-ing it is enough, because 0x1 is the only flag
                // this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an invalidateAll that runs
            // during the view updates sets the bit again and leads to another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorPalette colors = null;
        int textColor = 0;
        int titleColor = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            // read CshTheme.INSTANCE.getColors()
            colors = CshTheme.INSTANCE.getColors();
            // If the theme has no palette, both colours stay 0, which is fully transparent as an
            // Android colour int.
            if (colors != null) {
                // read CshTheme.INSTANCE.getColors().getText()
                textColor = colors.getText();
                // read CshTheme.INSTANCE.getColors().getTitle()
                titleColor = colors.getTitle();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.subtitle.setTextColor(textColor);
            this.title.setTextColor(titleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

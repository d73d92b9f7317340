/*
 * Binds csh_num_layout: it fills a twelve-slot view array and styles the keypad on each rebind.
 * executeBindings reads the palette from CshTheme once per pass and paints all eight digit buttons
 * with the palette's disabled colour. The replay button's background comes from
 * CshTheme.getCshAlertBtnBg using the root view's context. One dirty bit (0x1), set by
 * invalidateAll and cleared at the start of executeBindings, controls whether that styling runs.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.localization.ui.CshCustomButtom;
import in.dortavel.cec.app.R;

@SuppressWarnings("unchecked")
public class CshNumLayoutBindingImpl extends CshNumLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The guideline and the inner ConstraintLayout are found by id in slots 10 and 11. Slots 0 to
     * 9 hold the root, the eight digit buttons and the replay button, whose tags are cleared
     * below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glKeypadDivider, 10);
        sViewsWithIds.put(R.id.cshRoot58, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CshNumLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the array size, one slot for each index from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CshNumLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n holds the button for digit n, with tvOne in 1 through tvEight in 8 and replay in
        // 9; for example, slot 5 is passed as the tvFive argument.
        super(bindingComponent, root, 0
            , (CshCustomButtom) bindings[9]
            , (ConstraintLayout) bindings[11]
            , (Guideline) bindings[10]
            , (Button) bindings[8]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (Button) bindings[1]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (Button) bindings[3]
            , (Button) bindings[2]
            );
        // Clears the tags on the views that were located by tag, after mapBindings has read them.
        this.cshReplayBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEight.setTag(null);
        this.tvFive.setTag(null);
        this.tvFour.setTag(null);
        this.tvOne.setTag(null);
        this.tvSeven.setTag(null);
        this.tvSix.setTag(null);
        this.tvThree.setTag(null);
        this.tvTwo.setTag(null);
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
            // The flags are copied and cleared under the lock, so an invalidation during the view
            // updates triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorPalette colors = null;
        // Stays 0 if the palette is null, and a 0 colour gives each digit button a transparent
        // background.
        int disabledColor = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            // read CshTheme.INSTANCE.getColors()
            colors = CshTheme.INSTANCE.getColors();
            if (colors != null) {
                // read CshTheme.INSTANCE.getColors().getDisabled()
                disabledColor = colors.getDisabled();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The replay background does not depend on the palette null check, so it is applied on
            // every pass that sees the dirty bit.
            ViewBindingAdapter.setBackground(this.cshReplayBtn, CshTheme.INSTANCE.getCshAlertBtnBg(getRoot().getContext()));
            // Each digit button gets a drawable converted from the same disabled colour, so all
            // eight show the same flat fill.
            ViewBindingAdapter.setBackground(this.tvEight, Converters.convertColorToDrawable(disabledColor));
            ViewBindingAdapter.setBackground(this.tvFive, Converters.convertColorToDrawable(disabledColor));
            ViewBindingAdapter.setBackground(this.tvFour, Converters.convertColorToDrawable(disabledColor));
            ViewBindingAdapter.setBackground(this.tvOne, Converters.convertColorToDrawable(disabledColor));
            ViewBindingAdapter.setBackground(this.tvSeven, Converters.convertColorToDrawable(disabledColor));
            ViewBindingAdapter.setBackground(this.tvSix, Converters.convertColorToDrawable(disabledColor));
            ViewBindingAdapter.setBackground(this.tvThree, Converters.convertColorToDrawable(disabledColor));
            ViewBindingAdapter.setBackground(this.tvTwo, Converters.convertColorToDrawable(disabledColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

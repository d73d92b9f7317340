/*
 * Applies the current CshTheme to the alert dialog: the card background, both button backgrounds,
 * and the primary, text and title colours. The layout has no variables or observed fields, so one
 * dirty bit, 0x1, stands for the theme colours. The constructor and invalidateAll set that bit and
 * call requestRebind. executeBindings clears the flags under the lock and then reads the theme
 * once.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;

public class CshAlertDialogBindingImpl extends CshAlertDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public CshAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six slots: 0 is the FrameLayout root, 1 the card ConstraintLayout, 2
        // title, 3 subtitle, 4 negative button and 5 positive button, as the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CshAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each setTag(null) removes the marker tag that mapBindings used to locate that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.negBtn.setTag(null);
        this.posBtn.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Ties this binding to the root view, then marks it dirty so the first pass applies the
        // theme.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so assigning it rather than OR-ing marks everything dirty.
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
        // There are no bindable variables, so every id is reported as accepted, though nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cshThemeColorsPrimary = 0;
        int colorPaletteTextOrInTColorPaletteNull = 0;
        int colorPaletteTitleOrInTColorPaletteNull = 0;
        ColorPalette colors = null;

        if ((dirtyFlags & 0x1L) != 0) {
                // read CshTheme.colors
                colors = CshTheme.INSTANCE.getColors();
                // A null palette leaves all three colours at 0, which setTextColor applies as
                // fully transparent.
                if (colors != null) {
                    colorPaletteTextOrInTColorPaletteNull = colors.getText();
                    colorPaletteTitleOrInTColorPaletteNull = colors.getTitle();
                    cshThemeColorsPrimary = colors.getPrimary();
                }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            CshTheme cshThemeValue = CshTheme.INSTANCE;
        // Drawables are resolved from the theme with the root's context on every pass where the
        // theme bit is dirty.
        ViewBindingAdapter.setBackground(this.mboundView1, cshThemeValue.getCshCard(getRoot().getContext()));
        ViewBindingAdapter.setBackground(this.negBtn, cshThemeValue.getCshAlertNegativeBtnBg(getRoot().getContext()));
        this.negBtn.setTextColor(cshThemeColorsPrimary);
        ViewBindingAdapter.setBackground(this.posBtn, cshThemeValue.getCshAlertBtnBg(getRoot().getContext()));
        this.subtitle.setTextColor(colorPaletteTextOrInTColorPaletteNull);
        this.title.setTextColor(colorPaletteTitleOrInTColorPaletteNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
    flag mapping end*/
}

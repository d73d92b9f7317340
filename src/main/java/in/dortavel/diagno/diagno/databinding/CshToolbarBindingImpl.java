/*
 * Colours and titles the toolbar from the CshTheme palette. There are no variables, so the only
 * dirty bit is 0x1 for the theme, and invalidateAll sets it. When that bit is set, executeBindings
 * reads the palette, tints the back button, paints the toolbar background and sets the localized
 * title. With a null palette every colour stays 0, which is a fully transparent ARGB value.
 */
package in.dortavel.diagno.diagno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.ui.base.theme.ColorPalette;

public class CshToolbarBindingImpl extends CshToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CshToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the toolbar takes slot 0, the back button slot 1 and the title
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CshToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.cshBack.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only one flag defined, assigning 0x1 marks everything dirty.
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
        // No variables exist, so every id is answered with true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing under the lock lets an invalidateAll during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorPalette themeColors = null;
        int themeColorsTitle = 0;
        int themeColorsText = 0;
        int themeColorsBackground = 0;

        if ((dirtyFlags & 0x1L) != 0) {


                // read theme.getColors()
                themeColors = in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors();

            if(themeColors != null) {
                themeColorsTitle = themeColors.getTitle();
                themeColorsText = themeColors.getText();
                themeColorsBackground = themeColors.getBackground();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // background tint lists need API 21
            if (getBuildSdkInt() >= 21) {
                android.content.res.ColorStateList themeColorsTextAndroidColorColorStateList = androidx.databinding.adapters.Converters.convertColorToColorStateList(themeColorsText);
                // Below API 21 the back button keeps the tint from its layout, but the toolbar
                // background and title are still applied.
                this.cshBack.setBackgroundTintList(themeColorsTextAndroidColorColorStateList);
            }
            // The colour int is wrapped in a drawable, so a null palette gives colour 0 here.
            android.graphics.drawable.Drawable themeColorsBackgroundAndroidColorDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, themeColorsBackgroundAndroidColorDrawable);
            // csh_testing is a key handed to setLocalizedText, and the title colour is applied
            // right after it.
            in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.toolbarTitle, "csh_testing");
            this.toolbarTitle.setTextColor(themeColorsTitle);
        }
    }
    // dirty flag 0x1: theme
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

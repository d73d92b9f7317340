/*
 * Binds the csh_activity_diagno layout by mapping the root LinearLayout, the container and the
 * included toolbar into fields, then painting the root background from the current theme palette.
 * Pending work is a bit mask in mDirtyFlags, guarded by this object's lock: 0x1 marks a change
 * reported by the toolbar, 0x2 marks the theme background. invalidateAll sets the background bit
 * and invalidates the toolbar. executeBindings takes and clears the mask, applies the background,
 * then runs the toolbar's own bindings.
 */
package in.dortavel.diagno.diagno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.dortavel.diagno.diagno.BR;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;

@SuppressWarnings("unused")
public class CshActivityDiagnoBindingImpl extends CshActivityDiagnoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at index 0, the included csh_toolbar at index 1 and the container
        // at index 2, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"csh_toolbar"},
            new int[] {1},
            new int[] {in.dortavel.diagno.diagno.R.layout.csh_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.dortavel.diagno.diagno.R.id.container, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CshActivityDiagnoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CshActivityDiagnoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (in.dortavel.diagno.diagno.databinding.CshToolbarBinding) bindings[1]
            );
        setContainedBinding(this.cshToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending toolbar bit 0x1 is dropped; the toolbar is
                // invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        cshToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cshToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cshToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCshToolbar((in.dortavel.diagno.diagno.databinding.CshToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCshToolbar(in.dortavel.diagno.diagno.databinding.CshToolbarBinding CshToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id leaves the mask
        // alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        int colorsProviderGetColorsBackground = 0;
        ColorPalette colorsProviderGetColors = null;

        if ((dirtyFlags & 0x2L) != 0) {

                // background color of the current theme, 0 when no palette is set
                colorsProviderGetColors = CshTheme.INSTANCE.getColors();
                if (colorsProviderGetColors != null) {
                    // Example: with a palette the root gets its background color; with no palette
                    // the int stays 0, which converts to a fully transparent color drawable.
                    colorsProviderGetColorsBackground = colorsProviderGetColors.getBackground();
                }
        }
        // When only bit 0x1 is set by a toolbar change, this step is skipped and control goes
        // straight to the toolbar's bindings.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorsProviderGetColorsBackground));
        }
        executeBindingsOn(cshToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cshToolbar
        flag 1 (0x2L): CshTheme.getColors()?.background
    flag mapping end*/
}

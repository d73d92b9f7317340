/*
 * Applies the header title and subtitle strings and the CshTheme title colors. There are three
 * dirty bits: 0x1 for the subtitle, 0x2 for the title and 0x4 for the theme, which only
 * invalidateAll sets. Each text update masks with its own bit plus 0x4, so a full invalidate
 * reapplies both texts along with the colors. No observable fields are registered, so updates
 * arrive only through the setters or setVariable.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;

public class CshHeaderLayoutBindingImpl extends CshHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view ids need mapping. All three views, including the root at slot 0, are located by
        // their tags.
        sViewsWithIds = null;
    }

    public CshHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: 0 is the LinearLayout root, 1 the title and 2 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CshHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: only plain Strings are bound, with nothing observable to track.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.groupHeader.setTag(null);
        this.groupSubtitle.setTag(null);
        this.groupTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the theme bit and also falls under masks 0x5 and 0x6, so this alone
                // triggers a full rebind.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 5 and 8 select subTitle and title. Other ids return false.
        if (5 == variableId) {
            setSubTitle((String) variable);
        }
        else if (8 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            // 0x1 falls under mask 0x5, so only the subtitle text is reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x2 falls under mask 0x6, so only the title text is reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps setter calls made during this
            // pass from being dropped.
            mDirtyFlags = 0;
        }
        String subTitle = mSubTitle;
        String title = mTitle;
        int colorsTitle = 0;
        int colorsSubTitle = 0;

        // If getColors returns null, both colors stay 0, and setTextColor then applies 0 as a
        // fully transparent color.
        if ((dirtyFlags & 0x4L) != 0) {
            ColorPalette colors = CshTheme.INSTANCE.getColors();
            if (colors != null) {
                colorsTitle = colors.getTitle();
                colorsSubTitle = colors.getSubTitle();
            }
        }
        // 0x5 is the subtitle bit or the theme bit. After setTitle alone (0x2) this is skipped,
        // and only the 0x6 branch runs.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.groupSubtitle, subTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.groupSubtitle.setTextColor(colorsSubTitle);
            this.groupTitle.setTextColor(colorsTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.groupTitle, title);
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 0x4, which satisfies all
     * three masks.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subTitle
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds csh_num_qc_layout: it fills a seven-slot view array and, when the single dirty bit is set,
 * sets the localized texts and the replay button's background. The text keys are string literals
 * handed to AllBindingAdapters.setLocalizedText, and the background comes from CshTheme using the
 * root view's context. tvThree and tvFour are located but never touched in executeBindings.
 */
package in.dortavel.diagno.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.diagno.ui.base.theme.CshTheme;
import in.dortavel.cec.app.R;

@SuppressWarnings("unchecked")
public class CshNumQcLayoutBindingImpl extends CshNumQcLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvThree, tvFour and the inner layout are found by id in slots 4 to 6. tvOne, tvTwo and the
     * replay button sit in slots 1 to 3, with the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvThree, 4);
        sViewsWithIds.put(R.id.tvFour, 5);
        sViewsWithIds.put(R.id.cshRoot58_csh_num_qc_layout, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CshNumQcLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size, one slot for each index from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CshNumQcLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to fields as follows: 3 is replay, 6 the inner layout, 5 tvFour, 2 tvOne,
        // 4 tvThree and 1 tvTwo.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (Button) bindings[5]
            , (Button) bindings[2]
            , (Button) bindings[4]
            , (Button) bindings[1]
            );
        // Tags are cleared only on the four views located by tag: the replay button, the root,
        // tvOne and tvTwo.
        this.cshReplayBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOne.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so an invalidation during the view
            // updates is not lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each literal is a lookup key; AllBindingAdapters.setLocalizedText resolves it to the
            // text that is shown.
            AllBindingAdapters.setLocalizedText(this.cshReplayBtn, "csh_replay");
            ViewBindingAdapter.setBackground(this.cshReplayBtn, CshTheme.INSTANCE.getCshAlertBtnBg(getRoot().getContext()));
            AllBindingAdapters.setLocalizedText(this.tvOne, "csh_yes");
            AllBindingAdapters.setLocalizedText(this.tvTwo, "csh_no");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

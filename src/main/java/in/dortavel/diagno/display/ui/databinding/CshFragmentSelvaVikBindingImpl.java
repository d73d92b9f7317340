/*
 * Implements the copy-screen binding with a dirty mask that has one meaningful bit. The
 * constructor sets that bit through invalidateAll, and the next executeBindings pass writes
 * localized text to the two AppCompatButtons. The binding has no variables and observes no fields,
 * so only another invalidateAll sets the bit again. Access to the mask is guarded by the instance
 * lock.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.display.ui.R;
import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;

public class CshFragmentSelvaVikBindingImpl extends CshFragmentSelvaVikBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the seven views that get no binding work to slots 3 to 9; slots 1 and 2 hold the two
    // buttons that receive text, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_level_view, 3);
    sViewsWithIds.put(R.id.center_view, 4);
    sViewsWithIds.put(R.id.cp_scr_top_container, 5);
    sViewsWithIds.put(R.id.cp_scr_title_gif, 6);
    sViewsWithIds.put(R.id.copy_scr_title, 7);
    sViewsWithIds.put(R.id.cp_scr_bottom_container, 8);
    sViewsWithIds.put(R.id.copy_scr_quest, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CshFragmentSelvaVikBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the bindings array size: the root plus nine views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CshFragmentSelvaVikBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed local fields, so ViewDataBinding keeps no listeners for this binding.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (in.dortavel.diagno.display.ui.tests.selvavik.view.LevelView) bindings[3]
        );
    this.cshCopyScrNo.setTag(null);
    this.cshCopyScrYes.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment: a full invalidate leaves exactly bit 0x1 pending.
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
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copy and clear happen under one lock, so an invalidateAll during the pass sets the bit
        // again for the next rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: right after construction the mask is 0x1, so both buttons get their text; a later
    // pass with the mask at 0 writes nothing. The strings are keys resolved by
    // AllBindingAdapters.setLocalizedText.
    if ((dirtyFlags & 0x1L) != 0) {
      AllBindingAdapters.setLocalizedText(this.cshCopyScrNo, "csh_no");
      AllBindingAdapters.setLocalizedText(this.cshCopyScrYes, "csh_yes");
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

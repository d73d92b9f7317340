/*
 * Concrete binding for the help item layout: it finds the single root ConstraintLayout and stores
 * the two variables when they are set. The setters only assign fields and neither mark dirty flags
 * nor request a rebind. executeBindings just clears the flags, so no view is updated from the
 * variables.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.ui.base.models.TestUIModel;

public class CshBoxHelpItemLayoutBindingImpl extends CshBoxHelpItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No views are looked up by id; the root is the only mapped view.
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CshBoxHelpItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, holding the root ConstraintLayout at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private CshBoxHelpItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      );

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the all-dirty flag here; hasPendingBindings stays true until executeBindings
        // zeroes the flags.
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
    // Ids 14 and 13 route to testViewModel and testUIModel; any other id returns false, and a
    // non-null value of the wrong type throws ClassCastException at the cast.
    if (14 == variableId) {
      setTestViewModel((BaseTestViewModel) variable);
    }
    else if (13 == variableId) {
      setTestUIModel((TestUIModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTestUIModel(@Nullable TestUIModel testUIModel) {
    this.mTestUIModel = testUIModel;
  }
  @Override
  public void setTestViewModel(@Nullable BaseTestViewModel testViewModel) {
    this.mTestViewModel = testViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so clearing the flags is the whole pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

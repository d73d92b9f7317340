/*
 * Concrete binding for the recycler layout. mapBindings fills four slots: the root, the
 * RecyclerView, the footer container and a progress bar. The constructor passes the middle two to
 * the base class. There is one dirty bit and nothing to bind, so executeBindings only clears it.
 */
package pdde;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.cec.app.R;

public final class RecyclerLayoutBindingImpl extends RecyclerLayoutBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.footer, 2);
    sViewsWithIds.put(R.id.loadingView, 3);
  }

  public long mDirtyFlags = -1L;

  public RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the slot count: the root plus the three ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base class's container field is slot 2, the view with the footer id. Slot 3, the
    // progress bar, is held in no field.
    super(bindingComponent, root, (RecyclerView) bindings[1], (LinearLayout) bindings[2]);
    ProgressBar progressBar = (ProgressBar) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable) {
    // Id 3 is accepted as a CaptureViewModel and not stored, so the cast only checks its type.
    // Other ids return false.
    if (3 == variableId) {
      CaptureViewModel viewModel = (CaptureViewModel) variable;
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

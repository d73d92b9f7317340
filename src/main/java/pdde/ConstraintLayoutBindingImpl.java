package pdde;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.localization.ui.CshCustomButtom;
import in.dortavel.localization.ui.CshCustomTextView;

public final class ConstraintLayoutBindingImpl extends ConstraintLayoutBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Twenty ids go to slots 1 to 20. Slot 0 is the root view, found by its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362834, 1);
    sViewsWithIds.put(2131361997, 2);
    sViewsWithIds.put(2131362328, 3);
    sViewsWithIds.put(2131362329, 4);
    sViewsWithIds.put(2131362538, 5);
    sViewsWithIds.put(2131362530, 6);
    sViewsWithIds.put(2131362818, 7);
    sViewsWithIds.put(2131362638, 8);
    sViewsWithIds.put(2131362808, 9);
    sViewsWithIds.put(2131362240, 10);
    sViewsWithIds.put(2131362819, 11);
    sViewsWithIds.put(2131362639, 12);
    sViewsWithIds.put(2131362838, 13);
    sViewsWithIds.put(2131361926, 14);
    sViewsWithIds.put(2131362345, 15);
    sViewsWithIds.put(2131362611, 16);
    sViewsWithIds.put(2131362017, 17);
    sViewsWithIds.put(2131362408, 18);
    sViewsWithIds.put(2131362409, 19);
    sViewsWithIds.put(2131362153, 20);
  }

  /**
   * -1 only until the constructor's invalidateAll sets it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public ConstraintLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 21 slots: the root plus the twenty ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  private ConstraintLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots do not follow field order. The field named root gets slot 14, and contentLayout gets
    // slot 0, the inflated root. Slot numbers must stay in step with the id table above.
    super(bindingComponent, root, (ConstraintLayout) bindings[14]
        , (Button) bindings[2], (CshCustomButtom) bindings[17]
        , (CshCustomButtom) bindings[20], (CshCustomButtom) bindings[10]
        , (ImageView) bindings[3], (ImageView) bindings[4]
        , (RadioButton) bindings[18], (RadioButton) bindings[19]
        , (LinearLayout) bindings[5], (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[8], (CshCustomTextView) bindings[12]
        , (CshCustomTextView) bindings[9], (CshCustomTextView) bindings[11]
        , (CshCustomTextView) bindings[1], (CshCustomTextView) bindings[13]);
    // Slots 15, 6, 16 and 7 go to the fields that are not constructor parameters.
    this.contentView = (ConstraintLayout) bindings[15];
    this.loadingView = (ProgressBar) bindings[6];
    this.optionView = (CshCustomTextView) bindings[16];
    this.secondaryText = (CshCustomTextView) bindings[7];
    // contentLayout is slot 0, the inflated root, so this clears the binding tag mapBindings used
    // to find it.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit exists here.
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
    // Id 3 is accepted but not stored, so it never marks anything dirty.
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

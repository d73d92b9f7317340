/*
 * Concrete binding for the constraint-layout screen. mapBindings fills a 21-slot array from the
 * root and the id table. The private constructor hands the slots to the base class and to four
 * non-final fields. It tracks one dirty bit and binds nothing, so executeBindings only clears that
 * bit. setVariable accepts id 3 as a CaptureViewModel without keeping it.
 */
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
import in.dortavel.cec.app.R;

public final class ConstraintLayoutBindingImpl extends ConstraintLayoutBinding {
  /**
   * Each id maps to its own slot from 1 to 20. Slot 0 is the root view, which has no entry.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.button, 2);
    sViewsWithIds.put(R.id.imageStart, 3);
    sViewsWithIds.put(R.id.imageEnd, 4);
    sViewsWithIds.put(R.id.footer, 5);
    sViewsWithIds.put(R.id.loadingView, 6);
    sViewsWithIds.put(R.id.secondaryText, 7);
    sViewsWithIds.put(R.id.bottom_layout, 8);
    sViewsWithIds.put(R.id.subtitleText, 9);
    sViewsWithIds.put(R.id.tertiaryButton, 10);
    sViewsWithIds.put(R.id.descriptionText, 11);
    sViewsWithIds.put(R.id.titleText, 12);
    sViewsWithIds.put(R.id.hintText, 13);
    sViewsWithIds.put(R.id.root, 14);
    sViewsWithIds.put(R.id.contentView, 15);
    sViewsWithIds.put(R.id.optionView, 16);
    sViewsWithIds.put(R.id.primaryButton, 17);
    sViewsWithIds.put(R.id.radioFirst, 18);
    sViewsWithIds.put(R.id.radioSecond, 19);
    sViewsWithIds.put(R.id.secondaryButton, 20);
  }

  public long mDirtyFlags = -1L;

  public ConstraintLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 21 is the slot count: the root plus the twenty ids above. Adding a view needs a new table
    // entry, a larger count, and a matching cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  private ConstraintLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order does not follow field order. The root field gets slot 14, the view with id root,
    // while contentLayout takes slot 0, the layout's own root view. noteText gets slot 1 and
    // titleText slot 12.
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
    // contentLayout is slot 0, the root, so this clears the root's tag before setRootTag attaches
    // the binding.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 (0x2) is the only flag ever set, and any nonzero value makes hasPendingBindings
      // true.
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
    // The cast still checks the value and throws ClassCastException for anything but a
    // CaptureViewModel. Other ids return false, telling the caller this layout has no such
    // variable.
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

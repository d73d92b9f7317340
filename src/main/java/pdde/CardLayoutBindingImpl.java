/*
 * Concrete binding for the card layout. It maps the inflated views into a 7-slot array, keeps the
 * root CardView, and has no variables to bind. Dirty state is a single bit that invalidateAll sets
 * and executeBindings clears, so a rebind does nothing beyond resetting the flag.
 */
package pdde;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import in.dortavel.cec.app.R;

public final class CardLayoutBindingImpl extends CardLayoutBinding {
  /**
   * Maps view ids to binding-array slots 1 to 6. Slot 0 is the root, which needs no id entry.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_choser_frame_layout, 1);
    sViewsWithIds.put(R.id.layout_choser_image_view, 2);
    sViewsWithIds.put(R.id.layout_choser_layout, 3);
    sViewsWithIds.put(R.id.layout_choser_header_text, 4);
    sViewsWithIds.put(R.id.layout_choser_text_view, 5);
    sViewsWithIds.put(R.id.layout_choser_icon_view, 6);
  }

  public long mDirtyFlags = -1L;

  public CardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 is the slot count: the root plus the six ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private CardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Slot 0, the root view, becomes cardView.
    super(bindingComponent, root, (CardView) bindings[0]);
    ImageView iconView = (ImageView) bindings[6];
    TextView headerText = (TextView) bindings[4];
    LinearLayout layout = (LinearLayout) bindings[3];
    ImageView imageView = (ImageView) bindings[2];
    FrameLayout frameLayout = (FrameLayout) bindings[1];
    TextView textView = (TextView) bindings[5];
    // The root's tag is cleared, then setRootTag attaches this binding to the root view.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag, and setting it keeps hasPendingBindings true until executeBindings
      // runs.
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
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id without storing anything, since the layout binds no values.
    return true;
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

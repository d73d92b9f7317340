/*
 * Concrete binding for the box-end popup dialog layout, whose only bound work is theming. On a
 * bind it reads the colour palette from CshTheme for the title and subtitle text and sets the
 * inner ConstraintLayout's background from the theme's card. With no variables or observed fields,
 * only invalidateAll marks it dirty, which happens once in the constructor.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.dortavel.diagno.display.ui.R;
import in.dortavel.diagno.ui.base.swipebtn.SwipeButton;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;

public class CshBoxEndPopupDialogBindingImpl extends CshBoxEndPopupDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id rather than by binding tag; swipeBtn lands in slot 4 of the bindings
    // array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeBtn, 4);
  }
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;

  private long mDirtyFlags = -1L;

  public CshBoxEndPopupDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 the root FrameLayout, 1 the ConstraintLayout, 2 title, 3 subtitle, 4 swipeBtn,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CshBoxEndPopupDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (SwipeButton) bindings[4]
      , (TextView) bindings[2]
      );

    // Tags used to locate these views are cleared once mapping is done; swipeBtn, found by id, is
    // not touched here.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings, which applies the theme.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses and stands for rebinding everything.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Flags are read and cleared together under the lock, so an invalidateAll arriving during
        // binding schedules a fresh pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int colorsText = 0;
    int colorsTitle = 0;

    if ((dirtyFlags & 0x1L) != 0) {

            ColorPalette colors = CshTheme.INSTANCE.getColors();
            // If the palette is null both colours stay 0, so the texts get colour 0 rather than
            // keeping the layout's own colours.
            if (colors != null) {
                    colorsText = colors.getText();
                    colorsTitle = colors.getTitle();
            }
    }
    if ((dirtyFlags & 0x1L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, CshTheme.INSTANCE.getCshCard(getRoot().getContext()));

        this.subtitle.setTextColor(colorsText);
            this.title.setTextColor(colorsTitle);
    }
  }
}

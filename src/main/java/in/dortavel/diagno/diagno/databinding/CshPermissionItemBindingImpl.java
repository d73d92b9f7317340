/*
 * Fills one permission row from a PermissionItem and the CshTheme palette. It sets the title and
 * subtitle text, the icon, and a localized on/off status coloured with the palette's success or
 * error colour. The subtitle is shown only for items that are not granted and have one. Bits 0x1
 * (item) and 0x2 (theme) are the dirty flags set from outside. executeBindings derives further
 * bits in its local copy to choose which status colour to fetch. The item block also runs on a
 * theme-only invalidation, because every item test masks with 0x3.
 */
package in.dortavel.diagno.diagno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;

public class CshPermissionItemBindingImpl extends CshPermissionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CshPermissionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are five view slots: the root at 0, then icon at 1, title at 2, subtitle at 3 and
    // status at 4, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CshPermissionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
    );
    this.icon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.status.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This sets only the theme bit; because item work is masked with 0x3, it still refreshes
      // every row field.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 12 is the item's variable id; other ids return false, and a non-PermissionItem value fails
    // in the cast.
    if (12 == variableId) {
      setItem((in.dortavel.diagno.core.types.PermissionItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable in.dortavel.diagno.core.types.PermissionItem Item) {
    this.mItem = Item;
    synchronized (this) {
      // An item-only change skips the 0x2 block, so the title and subtitle colours stay as last
      // set, but the status colour is fetched again because it depends on the item.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // A change made during this pass lands in the cleared field and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    in.dortavel.diagno.core.types.PermissionItem item = mItem;
    boolean itemIsGranted = false;
    java.lang.String itemIsGrantedCshOnCshOff = null;
    ColorPalette viewModelThemeColors = null;
    int viewModelThemeColorsTitle = 0;
    int viewModelThemeColorsSubTitle = 0;
    int themeColorsError = 0;
    java.lang.String itemTitle = null;
    int themeColorsSuccess = 0;
    int statusTextColor = 0;
    boolean itemSubTitleIsNull = false;
    boolean hideSubtitle = false;
    int subtitleVisibility = 0;
    java.lang.String itemSubTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
        // read item.isGranted
        itemIsGranted = item.isGranted();
        // read item.subTitle
        itemSubTitle = item.getSubTitle();
      }
      // A null item counts as a null subtitle and not granted. It therefore shows csh_off in the
      // error colour with the subtitle hidden, and loadPermissionIc receives null.
      itemSubTitleIsNull = itemSubTitle == null;
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemIsGranted) {
          // 0x88 carries 0x80 and 0x44 carries 0x40, which are the status colour selectors read
          // after the theme block.
          dirtyFlags |= 0x88L;
        } else {
          dirtyFlags |= 0x44L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemSubTitleIsNull) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      // status text key: item.isGranted ? csh_on : csh_off
      itemIsGrantedCshOnCshOff = ((itemIsGranted) ? ("csh_on") : ("csh_off"));
    }

    if ((dirtyFlags & 0x2L) != 0) {
      viewModelThemeColors = in.dortavel.diagno.ui.base.theme.CshTheme.INSTANCE.getColors();
      if (viewModelThemeColors != null) {
        viewModelThemeColorsSubTitle = viewModelThemeColors.getSubTitle();
        viewModelThemeColorsTitle = viewModelThemeColors.getTitle();
      }
    }
    // 0x80: granted, success colour needed; 0x40: not granted, error colour needed
    if ((dirtyFlags & 0xc0L) != 0) {
      // This read is outside the 0x2 block, so an item change alone still has a palette to take
      // the status colour from; a null palette leaves the colour at 0.
      ColorPalette statusColors = CshTheme.INSTANCE.getColors();
      if ((dirtyFlags & 0x40L) != 0 && statusColors != null) {
        themeColorsError = statusColors.getError();
      }
      if ((dirtyFlags & 0x80L) != 0 && statusColors != null) {
        themeColorsSuccess = statusColors.getSuccess();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // the subtitle is hidden when it is missing or the permission is granted
      hideSubtitle = itemSubTitleIsNull ? true : itemIsGranted;
      if ((dirtyFlags & 0x3L) != 0) {
        if (hideSubtitle) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      // For example, a granted item with subtitle "Scan" gives hideSubtitle true and GONE, while
      // the same item not granted gives VISIBLE.
      subtitleVisibility = hideSubtitle ? View.GONE : View.VISIBLE;
      // Only the colour matching the item's state was fetched; the other one stays 0 and is not
      // chosen.
      statusTextColor = itemIsGranted ? themeColorsSuccess : themeColorsError;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.loadPermissionIc(this.icon, item);
      in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters.setLocalizedText(this.status, itemIsGrantedCshOnCshOff);
      this.status.setTextColor(statusTextColor);
      // Title and subtitle text are set on the item bits only, while their colours are applied
      // separately on the theme bit below.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemSubTitle);
      this.subtitle.setVisibility(subtitleVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
    }
    // Skipped when only the item changed, which is why this block is separate from the item block
    // above.
    if ((dirtyFlags & 0x2L) != 0) {
      this.subtitle.setTextColor(viewModelThemeColorsSubTitle);
      this.title.setTextColor(viewModelThemeColorsTitle);
    }
  }
  // dirty flags: 0x1 item, 0x2 theme
  private long mDirtyFlags = 0xffffffffffffffffL;
}

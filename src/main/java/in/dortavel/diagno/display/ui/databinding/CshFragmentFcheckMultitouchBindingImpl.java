/*
 * Implements the abstract multitouch binding by tracking pending work as bits in mDirtyFlags and
 * applying them to views in executeBindings. The constructor maps the layout into a six-slot array
 * and stores the views. It then calls invalidateAll, which sets only bit 0x20, so the first pass
 * applies the theme colour and the localized texts. After that, setMtBgColor is the only setter
 * that sets a bit (0x8) and asks for a rebind. Every read and write of mDirtyFlags happens under
 * the instance lock.
 */
package in.dortavel.diagno.display.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import in.dortavel.diagno.display.ui.BR;
import in.dortavel.diagno.display.ui.R;
import in.dortavel.diagno.ui.base.bindingadapter.AllBindingAdapters;
import in.dortavel.diagno.ui.base.theme.ColorPalette;
import in.dortavel.diagno.ui.base.theme.CshTheme;

import kotlinx.coroutines.flow.MutableStateFlow;

public class CshFragmentFcheckMultitouchBindingImpl extends CshFragmentFcheckMultitouchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps ids for the two views that have no binding work to their slots; slots 1 to 3 are found
   * without this table, and the constructor clears their tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.csh_mt_view, 4);
    sViewsWithIds.put(R.id.close_mt_test, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CshFragmentFcheckMultitouchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the bindings array size: the root at index 0, then five views at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CshFragmentFcheckMultitouchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 observed local fields: isStarted at id 0 and remainingTime at id 1, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (in.dortavel.diagno.display.ui.tests.fcheckmultitouch.FCheckMultitouchSwipeUpView) bindings[4]
        , (in.dortavel.diagno.display.ui.tests.fcheckmultitouch.FCheckCshCalibrationView) bindings[1]
        );
    this.buttonSkip.setTag(null);
    this.buttonSlideUp.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.touchCalibrationView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, so bits 0x1, 0x2 and 0x8 are dropped. Because 0x28 contains
        // 0x20, the next pass still pushes the current mtBgColor to its view.
        mDirtyFlags = 0x20L;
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
    // Ids are BR constants for the five variables; any other id stores nothing and returns false.
    boolean variableSet = true;
    if (1 == variableId) {
      setCellIcon((String) variable);
    }
    else if (8 == variableId) {
      setMtBgColor((String) variable);
    }
    else if (6 == variableId) {
      setIsStarted((MutableStateFlow) variable);
    }
    else if (16 == variableId) {
      setTouchIcon((String) variable);
    }
    else if (9 == variableId) {
      setRemainingTime((MutableLiveData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCellIcon(@Nullable String CellIcon) {
    this.mCellIcon = CellIcon;
  }
  public void setIsStarted(@Nullable MutableStateFlow IsStarted) {
    this.mIsStarted = IsStarted;
  }
  /**
   * Of the five setters, only this one marks a bit and schedules a rebind, so mtBgColor is the
   * only variable whose change reaches a view.
   */
  public void setMtBgColor(@Nullable String MtBgColor) {
    this.mMtBgColor = MtBgColor;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.mtBgColor);
    super.requestRebind();
  }
  public void setRemainingTime(@Nullable MutableLiveData RemainingTime) {
    this.mRemainingTime = RemainingTime;
  }
  public void setTouchIcon(@Nullable String TouchIcon) {
    this.mTouchIcon = TouchIcon;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A true result tells ViewDataBinding the binding changed, and it then requests a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeIsStarted((MutableStateFlow) object, fieldId);
      case 1 :
        return onChangeRemainingTime((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsStarted(MutableStateFlow IsStarted, int fieldId) {
    // Only a whole-object BR._all notification marks the flag; any other field id returns false
    // and changes nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRemainingTime(MutableLiveData RemainingTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next rebind rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String mtBgColor = mMtBgColor;
    int primaryColor = 0;
    ColorPalette colors = null;

    // After invalidateAll the mask is 0x20, so the theme palette is read. If CshTheme has no
    // palette, primaryColor stays 0, the fully transparent colour int, and the skip text is drawn
    // with it.
    if ((dirtyFlags & 0x20L) != 0) {

            colors = CshTheme.INSTANCE.getColors();


        if (colors != null) {
            // read CshTheme.INSTANCE.colors.primary
            primaryColor = colors.getPrimary();
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {

      this.buttonSkip.setTextColor(primaryColor);
      // The second argument is a key string handed to AllBindingAdapters, not the text that is
      // shown.
      AllBindingAdapters.setLocalizedText(this.buttonSkip, "csh_skip");
      AllBindingAdapters.setLocalizedText(this.buttonSlideUp, "csh_retry_slide_up_msg");
    }
    // 0x28 is 0x20 | 0x8, so both a full invalidate and setMtBgColor pass the stored string, which
    // may be null, to the calibration view.
    if ((dirtyFlags & 0x28L) != 0) {

      this.touchCalibrationView.setMtBgColor(mtBgColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isStarted
      flag 1 (0x2L): remainingTime
      flag 3 (0x8L): mtBgColor
      flag 5 (0x20L): null
    flag mapping end*/
}

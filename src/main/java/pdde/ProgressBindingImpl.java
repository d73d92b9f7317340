/*
 * Binds the text and status variables to the progress row's three views. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then pushes status through
 * AppBinderAdapter into the indicator colour, status image, message and message colour, and pushes
 * text into the message view.
 */
package pdde;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.dortavel.capture.progress.AppBinderAdapter;
import in.dortavel.localization.ui.CshCustomTextView;
import in.dortavel.pdd.common.sealed.ProgressStatus;

public final class ProgressBindingImpl extends ProgressBinding {
  // bit 0: text set, bit 1: status set, bit 2: full rebind
  public long mDirtyFlags = -1L;

  public ProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
    // With a null id table, all four slots are found through binding tags rather than view ids.
    // Slot 0 is the ConstraintLayout root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CircularProgressIndicator) bindings[1]
        , (ImageView) bindings[2], (CshCustomTextView) bindings[3]
        );
    this.progressIndicator.setTag(null);
    this.statusImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 2 is text and id 1 is status, matching the ids each setter passes to
    // notifyPropertyChanged. Any other id returns false.
    if (2 == variableId) {
      setText((String) variable);
    }
    else if (1 == variableId) {
      setStatus((ProgressStatus) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
  @Override
  public void setStatus(ProgressStatus Status) {
    this.status = Status;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    requestRebind();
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
      mDirtyFlags = 0;
    }
    String text = this.text;
    ProgressStatus status = this.status;

    // 0x6 is the status bit plus the full-rebind bit, so a text-only change skips the four status
    // adapters. A null status is still passed through to them.
    if ((dirtyFlags & 0x6L) != 0) {
        AppBinderAdapter.setProgressIndicatorColor(this.progressIndicator, status);
        AppBinderAdapter.loadImageStatusImage(this.statusImage, status);
        AppBinderAdapter.loadErrorMsg(this.messageText, status);
        AppBinderAdapter.loadTextColor(this.messageText, status);
    }
    // 0x5 is the text bit plus the full-rebind bit, and both blocks run on the first pass because
    // invalidateAll sets 0x4. When both run, this block comes second, so setText is the last write
    // to messageText in the pass.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.messageText, text);
    }
  }
}

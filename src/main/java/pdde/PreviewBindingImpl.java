/*
 * Binds a PreviewViewModel to the preview layout and shows the submit button only while the view
 * model does not report the image upload as successful. setVariable and onFieldChange set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads the flow's current ProgressStatus
 * array, asks the view model about it, and sets the button's visibility. The flow is registered as
 * observable field 0, so each new value from the progress list comes back through onFieldChange
 * and triggers the same recomputation.
 */
package pdde;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.localization.ui.CshCustomButtom;
import in.dortavel.localization.ui.CshCustomTextView;
import in.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel;
import in.dortavel.pdd.common.sealed.ProgressStatus;

import kotlinx.coroutines.flow.MutableStateFlow;
import in.dortavel.cec.app.R;

public final class PreviewBindingImpl extends PreviewBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_result_list_text_view, 2);
    sViewsWithIds.put(R.id.fragment_result_list_recycler_view, 3);
    sViewsWithIds.put(R.id.btn_continue, 4);
    sViewsWithIds.put(R.id.loadingView, 5);
  }

  // bit 0: progressList changed, bit 1: view model set, bit 2: full rebind
  public long mDirtyFlags = -1L;

  public PreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 has no entry in the id table, unlike slots 2 to 5. It is the submit button, and its
    // tag is cleared below like the root's.
    super(bindingComponent, root, (CshCustomButtom) bindings[1]);
    CshCustomButtom button = (CshCustomButtom) bindings[4];
    ProgressBar progressBar = (ProgressBar) bindings[5];
    CshCustomTextView textView = (CshCustomTextView) bindings[2];
    RecyclerView recyclerView = (RecyclerView) bindings[3];
    this.submitButton.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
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
    if (3 == variableId) {
      // Stores the view model, sets bit 1, notifies observers of property 3 and schedules a
      // rebind. The next executeBindings then reads the new model's progress list.
      this.mViewModel = (PreviewViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(3);
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the progress-list flow, is registered, so any other id is ignored.
    if (localFieldId != 0) {
      return false;
    }
    MutableStateFlow viewModelProgressList = (MutableStateFlow) object;
    // fieldId 0 means the flow's value changed. Bit 0 is set and true is returned, and that true
    // makes the caller schedule the rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change arriving during this pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelViewInVisibilitygoneviewViewto = 0;
    ProgressStatus[] viewModelProgressListGetValue = null;
    MutableStateFlow viewModelProgressList = null;
    boolean viewModelIsImageUploadedSuccessfulyViewModelProgressListGetValue = false;
    PreviewViewModel viewModel = mViewModel;

    // 0x7 covers all three bits, so a new list value, a new view model or a full rebind each
    // recomputes the visibility.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.progressList
          viewModelProgressList = viewModel.getProgressList();
        }
        // This runs even with a null flow, so replacing or clearing the view model drops the
        // listener on the old flow and keeps onFieldChange tied to the current one.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelProgressList);

        if (viewModelProgressList != null) {
          // read viewModel.progressList.getValue()
          viewModelProgressListGetValue = (ProgressStatus[]) ((MutableStateFlow) viewModelProgressList).getValue();
        }

        // With a null view model the flag stays false, so the button ends up VISIBLE.
        if (viewModel != null) {
          // read viewModel.isImageUploadedSuccessfuly(viewModelProgressListGetValue)
          viewModelIsImageUploadedSuccessfulyViewModelProgressListGetValue = viewModel.isImageUploadedSuccessfuly(viewModelProgressListGetValue);
        }
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelIsImageUploadedSuccessfulyViewModelProgressListGetValue) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }


        // read viewModel.isImageUploadedSuccessfuly(viewModelProgressListGetValue) ? View.GONE : View.VISIBLE
        viewModelViewInVisibilitygoneviewViewto = ((viewModelIsImageUploadedSuccessfulyViewModelProgressListGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // For example, a successful upload gives true and the button is set to GONE; any other
      // answer sets it to VISIBLE.
      this.submitButton.setVisibility(viewModelViewInVisibilitygoneviewViewto);
    }
  }
}

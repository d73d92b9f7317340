/*
 * Maps this module's layout resources to their binding classes for the Android data binding
 * library. A layout resource id is first turned into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the expected "layout/<name>_0"
 * string before the matching binding is built. Tag strings resolve back to layout ids through
 * LayoutIds, and collectDependencies lists the mappers of other modules.
 */
package in.dortavel.diagno.capture.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import helpers.HashHelper;

import in.dortavel.diagno.capture.ui.databinding.CshCaptureEndViewBindingImpl;
import in.dortavel.diagno.capture.ui.databinding.CshCaptureHelpItemLayoutBindingImpl;
import in.dortavel.diagno.capture.ui.databinding.CshCaptureViewBindingImpl;
import in.dortavel.diagno.capture.ui.databinding.CshFragmentLanvoNiaBindingImpl;
import in.dortavel.diagno.capture.ui.databinding.CshHelpPopupDialogBindingImpl;

import java.util.ArrayList;
import java.util.List;

import bindingids.BR;
import bindingids.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these five.
   */
  private static final int LAYOUT_CSHCAPTUREENDVIEW = 1;

  private static final int LAYOUT_CSHCAPTUREHELPITEMLAYOUT = 2;

  private static final int LAYOUT_CSHCAPTUREVIEW = 3;

  private static final int LAYOUT_CSHFRAGMENTPDDWAIT = 4;

  private static final int LAYOUT_CSHHELPPOPUPDIALOG = 5;

  /**
   * Sized for exactly the five entries put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.diagno.capture.ui.R.layout.csh_capture_end_view, LAYOUT_CSHCAPTUREENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.diagno.capture.ui.R.layout.csh_capture_help_item_layout, LAYOUT_CSHCAPTUREHELPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.diagno.capture.ui.R.layout.csh_capture_view, LAYOUT_CSHCAPTUREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.diagno.capture.ui.R.layout.csh_fragment_pdd_wait, LAYOUT_CSHFRAGMENTPDDWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.diagno.capture.ui.R.layout.csh_help_popup_dialog, LAYOUT_CSHHELPPOPUPDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids not in the table give 0 and skip straight to return null.
    if(localizedLayoutId > 0) {
      // Each binding's constructor clears this tag on its root with setTag(null), so the check
      // applies to a view that has not been bound yet.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, a view from csh_capture_view looks up to 3, and its tag must be exactly
      // "layout/csh_capture_view_0" to yield a CshCaptureViewBindingImpl; any other tag throws
      // IllegalArgumentException, whose message is built with HashHelper.concat from the tag and a
      // text.
      switch(localizedLayoutId) {
        case  LAYOUT_CSHCAPTUREENDVIEW: {
          if("layout/csh_capture_end_view_0".equals(tag)) {
            return new CshCaptureEndViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_capture_end_view is invalid. Received: "));
        }
        case  LAYOUT_CSHCAPTUREHELPITEMLAYOUT: {
          if("layout/csh_capture_help_item_layout_0".equals(tag)) {
            return new CshCaptureHelpItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_capture_help_item_layout is invalid. Received: "));
        }
        case  LAYOUT_CSHCAPTUREVIEW: {
          if("layout/csh_capture_view_0".equals(tag)) {
            return new CshCaptureViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_capture_view is invalid. Received: "));
        }
        // The csh_fragment_pdd_wait layout is served by CshFragmentLanvoNiaBindingImpl.
        case  LAYOUT_CSHFRAGMENTPDDWAIT: {
          if("layout/csh_fragment_pdd_wait_0".equals(tag)) {
            return new CshFragmentLanvoNiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_fragment_pdd_wait is invalid. Received: "));
        }
        case  LAYOUT_CSHHELPPOPUPDIALOG: {
          if("layout/csh_help_popup_dialog_0".equals(tag)) {
            return new CshHelpPopupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_help_popup_dialog is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is read only when it
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case here builds a binding from several roots, so after requiring a tag on the first view
    // this path returns null for every layout.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from LayoutIds.layoutIds both give 0, the same value that means
    // "not found" in the lookup table above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return (String) BR.brKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below, one for each other module or library whose
    // bindings this one does not build.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.dortavel.capture.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.ui.base.DataBinderMapperImpl());
    result.add(new in.dortavel.license.DataBinderMapperImpl());
    result.add(new in.dortavel.pdd.common.DataBinderMapperImpl());
    return result;
  }
}

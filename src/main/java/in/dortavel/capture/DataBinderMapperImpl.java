/*
 * Lets the data binding library turn layout resource ids into binding objects. layoutIdLookup
 * converts R.layout ids into small local constants, and getDataBinder switches on them. Before
 * building a binding, it checks that the root view's tag is the expected "layout/<name>_0".
 * collectDependencies returns the mappers of three other modules for the framework to consult as
 * well. getLayoutId and convertBrIdToString go through LayoutIdMap and DataBindingKeys.
 */
package in.dortavel.capture;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.capture.flow.DataBindingKeys;
import app.capture.flow.LayoutIdMap;

import java.util.ArrayList;
import java.util.List;

import pdde.RecyclerLayoutBindingImpl;
import pdde.ConstraintLayoutBindingImpl;
import pdde.PreviewBindingImpl;
import pdde.CardLayoutBindingImpl;
import pdde.ProgressBindingImpl;
import pdde.PreviewBindingImpl2;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not mapped here.
   */
  private static final int LAYOUT_FRAGMENTHELPSTEPS = 1;

  private static final int LAYOUT_FRAGMENTQRCODE = 2;

  private static final int LAYOUT_FRAGMENTRESULTLIST = 3;

  private static final int LAYOUT_LAYOUTCHOSER = 4;

  private static final int LAYOUT_PROGRESSITEM = 5;

  private static final int LAYOUT_PROGRESSVIEW = 6;

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.dortavel.license.DataBinderMapperImpl());
    result.add(new in.dortavel.pdd.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = (String) DataBindingKeys.keys.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not mapped gives 0 and falls through to return null, so a binder is
    // returned only for the six layouts listed below.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout variant the view was inflated from. Without it the layout cannot
      // be matched, so this throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHELPSTEPS: {
          // For example, a view from fragment_help_steps must carry the tag
          // "layout/fragment_help_steps_0". Any other tag throws instead of binding the wrong
          // view.
          if("layout/fragment_help_steps_0".equals(tag)) {
            return new RecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODE: {
          if("layout/fragment_qr_code_0".equals(tag)) {
            return new ConstraintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTLIST: {
          if("layout/fragment_result_list_0".equals(tag)) {
            return new PreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHOSER: {
          if("layout/layout_choser_0".equals(tag)) {
            return new CardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choser is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSITEM: {
          if("layout/progress_item_0".equals(tag)) {
            return new ProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSVIEW: {
          if("layout/progress_view_0".equals(tag)) {
            return new PreviewBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdMap.layouts.get(tag);
    // A null check guards the unboxing, so an unknown tag also gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This returns before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // None of the mapped layouts is handled as multiple root views, so after the tag check this
    // method always returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static final SparseIntArray layoutIdLookup = new SparseIntArray(6);

  static {
    // These entries are filled in at class initialisation, so the lookup is complete before any
    // getDataBinder call.
    layoutIdLookup.put(R.layout.fragment_help_steps, LAYOUT_FRAGMENTHELPSTEPS);
    layoutIdLookup.put(R.layout.fragment_qr_code, LAYOUT_FRAGMENTQRCODE);
    layoutIdLookup.put(R.layout.fragment_result_list, LAYOUT_FRAGMENTRESULTLIST);
    layoutIdLookup.put(R.layout.layout_choser, LAYOUT_LAYOUTCHOSER);
    layoutIdLookup.put(R.layout.progress_item, LAYOUT_PROGRESSITEM);
    layoutIdLookup.put(R.layout.progress_view, LAYOUT_PROGRESSVIEW);
  }
}

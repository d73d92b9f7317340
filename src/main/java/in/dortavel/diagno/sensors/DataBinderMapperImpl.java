/*
 * Maps data-binding ids and layout tags for this module, and hands library adapters to the
 * base-adapters mapper returned as its one dependency. Both getDataBinder overloads return null
 * for layouts without a positive flag and throw when the root view has no tag. In every other case
 * they also return null.
 */
package in.dortavel.diagno.sensors;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.BindingIdMap;
import binding.LayoutIdMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds flags keyed by layout id; a missing key reads as 0, which the binder lookups below treat
   * as unbound.
   */
  public static final SparseIntArray bindingFlags = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String id = BindingIdMap.names.get(localId);
    return id;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (bindingFlags.get(layoutId) <= 0) {
      return null;
    }
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to layout id 0, the same value returned for a tag absent from LayoutIdMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array ends the lookup here, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (bindingFlags.get(layoutId) <= 0) {
      return null;
    }
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  }

/*
 * Supplies the data binding runtime with lookups for this module. Its tables are empty: binder
 * requests return null, and a tag maps to a layout id only if EmptyLayoutIdMap has it.
 * collectDependencies hands back the base adapters mapper, so the runtime can also consult that
 * one.
 */
package in.dortavel.license;

import license.EmptyBindableNames;
import license.EmptyLayoutIdMap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and filled nowhere in this class.
   */
  public static final SparseIntArray brKeys;

  static {
    brKeys = new SparseIntArray(0);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so the tag check runs only when brKeys maps
    // layoutId to a positive value; null is returned either way.
    if (brKeys.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (brKeys.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag with no entry.
    if(tag == null) {
      return 0;
    }
    // Lookups go through EmptyLayoutIdMap.layoutIds, and a missing entry also yields 0.
    Integer tmpVal = (Integer) EmptyLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The value from EmptyBindableNames.keys is cast straight to String.
    return (String) EmptyBindableNames.keys.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is the base adapters mapper, so the list always has exactly one entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}

/*
 * Data binding mapper for a module that maps no layouts of its own. Its layout table is empty, so
 * both binder lookups end in null. collectDependencies supplies the base-adapter mapper and the
 * shared UI base mapper. Tag and BR-id lookups read shared static tables.
 */
package in.dortavel.diagno.device.ui;

import databinding.BindingNames;
import databinding.BindingCache;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray bindingIds;

  static  {
    // Capacity 0 and nothing is put, so get returns its default of 0 for every layout id.
    bindingIds = new SparseIntArray(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.ui.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(final int localId) {
    return (String) BindingNames.bindingNames.get(localId);
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent,
      final View view, final int layoutId) {
    int localizedLayoutId = bindingIds.get(layoutId);
    // With the empty table this is never true, so the tag check only takes effect if entries are
    // added above.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(final String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the cache also yields 0, the same as a null tag.
    final Integer layoutId = (Integer) BindingCache.cache.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent,
      final View[] views, final int layoutId) {
    // Checked before views[0] is read, so an empty array gives null instead of an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}

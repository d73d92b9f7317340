/*
 * Both getDataBinder overloads return null and getLayoutId returns 0 for any tag, which is how a
 * mapper reports that it owns no layout. Its only named bindable id is 0, called _all. It lists
 * the base adapters mapper as its single dependency.
 */
package in.dortavel.diagno.ui.location;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the location tests module. The module binds no layouts, so every lookup falls through
 * to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 has no name here.
    return localId == 0 ? "_all" : null;
  }

  @Override
  @NonNull
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}

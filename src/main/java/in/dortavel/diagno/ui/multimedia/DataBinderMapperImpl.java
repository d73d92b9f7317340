/*
 * The app-wide layout id of csh_body_mic is turned into the local constant 1 through a
 * SparseIntArray, and the root view's tag is checked before CshBodyMicBindingImpl is created. A
 * layout id not in the table returns null, so another mapper can handle it. getLayoutId does the
 * reverse lookup, from the tag string back to the layout id.
 */
package in.dortavel.diagno.ui.multimedia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cec.app.R;
import in.dortavel.diagno.ui.multimedia.databinding.CshBodyMicBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's one bound layout, csh_body_mic, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CSHBODYMIC = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_body_mic, LAYOUT_CSHBODYMIC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why local ids start at 1 and the
    // test is > 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag names the layout and its variant. Only the _0 tag is recognised; any other tag on
      // this layout throws.
      if ("layout/csh_body_mic_0".equals(tag)) {
        return new CshBodyMicBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for csh_body_mic is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // No binding is ever made from several root views here. For csh_body_mic, an untagged first
    // view is still rejected.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag, including null, gives 0.
    return "layout/csh_body_mic_0".equals(tag) ? R.layout.csh_body_mic : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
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

/*
 * Builds the data-binding object for this module's single layout and lists the mappers of other
 * modules so that their layouts can be looked up too. A global layout ID is first turned into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked, and
 * CshDiagnoIntFragBindingImpl is created. IDs that are not in the table give null. Tag-to-ID and
 * BR-ID-to-name lookups go to the shared LayoutIds and DataBindingKeys tables.
 */
package in.dortavel.diagno.integration;

import app.binding2.DataBindingKeys;
import app.binding2.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.integration.databinding.CshDiagnoIntFragBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constant starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept to mean "not a layout of this module".
   */
  private static final int LAYOUT_CSHDIAGNOINTFRAG = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_diagno_int_frag, LAYOUT_CSHDIAGNOINTFRAG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout ID from another module is absent here, so localizedLayoutId is 0, the check below
    // fails, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CSHDIAGNOINTFRAG: {
          // The tag must equal this exact string; any other tag throws instead of returning null.
          if ("layout/csh_diagno_int_frag_0".equals(tag)) {
            return new CshDiagnoIntFragBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for csh_diagno_int_frag is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from LayoutIds.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIds.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = (String) DataBindingKeys.keys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 18 matches the eighteen dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.dortavel.capture.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.cam.ui.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.capture.ui.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.device.ui.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.diagno.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.display.ui.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.longduration.ui.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.sensors.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.sensors.ui.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.ui.base.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.ui.location.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.ui.multimedia.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.ui.network.DataBinderMapperImpl());
    result.add(new in.dortavel.license.DataBinderMapperImpl());
    result.add(new in.dortavel.pdd.common.DataBinderMapperImpl());
    result.add(new in.dortavel.prefetcher.DataBinderMapperImpl());
    result.add(new in.dortavel.udid_core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag still throws even though no case
      // follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}

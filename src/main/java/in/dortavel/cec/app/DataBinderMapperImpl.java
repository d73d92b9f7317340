/*
 * Turns the layout resource ids of five layouts into their generated binding classes. A static
 * table first maps each resource id to a local id from 1 to 5. getDataBinder then checks the root
 * view's tag against the expected string before constructing the binding. collectDependencies
 * names the mappers of six other modules, and the tag and variable-name lookups delegate to the
 * LayoutIdMap and BindingVariableNames tables.
 */
package in.dortavel.cec.app;

import Ib.BindingVariableNames;
import Ib.LayoutIdMap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cec.app.databinding.ActivityHomeBindingImpl;
import in.dortavel.cec.app.databinding.ActivitySplashBindingImpl;
import in.dortavel.cec.app.databinding.DiagnoCecAppPasscodeBindingImpl;
import in.dortavel.cec.app.databinding.FragmentHomeBindingImpl;
import in.dortavel.cec.app.databinding.FragmentSplashBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHOME = 1;
  private static final int LAYOUT_ACTIVITYSPLASH = 2;
  private static final int LAYOUT_DIAGNOCECAPPPASSCODE = 3;
  private static final int LAYOUT_FRAGMENTHOME = 4;
  private static final int LAYOUT_FRAGMENTSPLASH = 5;
  /**
   * SparseIntArray.get returns 0 for an absent key, so local ids start at 1 and 0 means the layout
   * is not one of these five.
   */
  public static final SparseIntArray localIdByLayoutRes;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray(5);
    localIdByLayoutRes = sparseIntArray;
    sparseIntArray.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    sparseIntArray.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    sparseIntArray.put(R.layout.diagno_cec_app_passcode, LAYOUT_DIAGNOCECAPPPASSCODE);
    sparseIntArray.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    sparseIntArray.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
  }

  @Override
  @NonNull
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.dortavel.capture.DataBinderMapperImpl());
    result.add(new in.dortavel.cdp.DataBinderMapperImpl());
    result.add(new in.dortavel.license.DataBinderMapperImpl());
    result.add(new in.dortavel.pdd.common.DataBinderMapperImpl());
    result.add(new in.dortavel.udid_core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The id is used directly as the key into the BindingVariableNames table.
    return (String) BindingVariableNames.keys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.fragment_home maps to 4 and reaches the LAYOUT_FRAGMENTHOME case,
    // while an unlisted layout maps to 0 and falls through to return null.
    int localizedLayoutId = localIdByLayoutRes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch so that every known layout fails the same way when
      // its root view carries no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // Only the exact tag with the _0 suffix is accepted. Any other value throws and includes
          // the received tag in the message.
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAGNOCECAPPPASSCODE: {
          if("layout/diagno_cec_app_passcode_0".equals(tag)) {
            return new DiagnoCecAppPasscodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for diagno_cec_app_passcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // A tag absent from LayoutIdMap also yields 0, the same value as for a null tag.
    final Integer tmpVal = (Integer) LayoutIdMap.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = localIdByLayoutRes.get(layoutId);
    // Only the first view's tag is inspected, and only for one of the five known layouts. Every
    // path through this method ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}

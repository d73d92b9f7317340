/*
 * Resolves data-binding layout ids to the generated binding classes of this module. Each layout
 * resource maps to a small index, and the index picks a case in getDataBinder. The root view's tag
 * must then equal the expected layout tag before a binding object is built. Tag-to-layout and
 * binding-id-to-name lookups go through shared tables, and collectDependencies supplies the
 * mappers of two other modules.
 */
package in.dortavel.diagno.longduration.ui;

import lookups.BrIdLookup;
import lookups.LayoutIdLookup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.longduration.ui.databinding.CshBatterySoakingDialogBindingImpl;
import in.dortavel.diagno.longduration.ui.databinding.CshIconTextBindingImpl;
import in.dortavel.diagno.longduration.ui.databinding.CshLongDurationHelpBindingImpl;
import in.dortavel.diagno.longduration.ui.databinding.CshStressItemBindingImpl;
import in.dortavel.diagno.longduration.ui.databinding.CshStressViewBindingImpl;
import in.dortavel.diagno.longduration.ui.databinding.CshVideoPlayerFragmentBindingImpl;
import in.dortavel.diagno.longduration.ui.databinding.ItemRadioBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(7);

  static {
    layoutIdToIndex.put(R.layout.csh_battery_soaking_dialog, 1);
    layoutIdToIndex.put(R.layout.csh_icon_text, 2);
    layoutIdToIndex.put(R.layout.csh_long_duration_help, 3);
    layoutIdToIndex.put(R.layout.csh_stress_item, 4);
    layoutIdToIndex.put(R.layout.csh_stress_view, 5);
    layoutIdToIndex.put(R.layout.csh_video_player_fragment, 6);
    layoutIdToIndex.put(R.layout.item_radio, 7);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With several root views, a known layout still needs a tag on the first view, but every path
    // through this method ends by returning null.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.csh_icon_text gives 2, so case 2 runs, and if the tag is
    // "layout/csh_icon_text_0" a CshIconTextBindingImpl is returned.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view lacks a tag is an error rather than a null result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // A tag naming a different layout or variant throws IllegalArgumentException with the
          // received tag in the message; unknown layout ids fall through to null at the end.
          if ("layout/csh_battery_soaking_dialog_0".equals(tag)) {
            return new CshBatterySoakingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csh_battery_soaking_dialog is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/csh_icon_text_0".equals(tag)) {
            return new CshIconTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csh_icon_text is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/csh_long_duration_help_0".equals(tag)) {
            return new CshLongDurationHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csh_long_duration_help is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/csh_stress_item_0".equals(tag)) {
            return new CshStressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csh_stress_item is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/csh_stress_view_0".equals(tag)) {
            return new CshStressViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csh_stress_view is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/csh_video_player_fragment_0".equals(tag)) {
            return new CshVideoPlayerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for csh_video_player_fragment is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/item_radio_0".equals(tag)) {
            return new ItemRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unrecognised tag both give 0, the same value used for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The entry is returned as stored, with no default for an id the lookup lacks.
    String tmpVal = (String) BrIdLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on each call; the two entries let layouts and
    // ids from those modules be resolved alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.ui.base.DataBinderMapperImpl());
    return result;
  }
}

/*
 * Routes a layout resource id to the generated binding class for this module's layouts.
 * getDataBinder first turns the resource id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the exact tag expected for
 * that layout before constructing the matching BindingImpl. Layouts it does not know yield null,
 * and collectDependencies names two further mappers, for the base adapters and the base UI module.
 * Lookups from tag to layout id and from variable id to name are delegated to the LayoutIds and
 * BindingKeys tables.
 */
package in.dortavel.diagno.display.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingKeys;
import app.databinding.LayoutIds;

import helpers.HashHelper;

import in.dortavel.diagno.display.ui.databinding.CshBoxEndPopupDialogBindingImpl;
import in.dortavel.diagno.display.ui.databinding.CshBoxHelpItemLayoutBindingImpl;
import in.dortavel.diagno.display.ui.databinding.CshDisplayViewBindingImpl;
import in.dortavel.diagno.display.ui.databinding.CshFragmentBlinkDialogBindingImpl;
import in.dortavel.diagno.display.ui.databinding.CshFragmentBoxMultitouchBindingImpl;
import in.dortavel.diagno.display.ui.databinding.CshFragmentIxdaTraBindingImpl;
import in.dortavel.diagno.display.ui.databinding.CshFragmentSelvaVikBindingImpl;
import in.dortavel.diagno.display.ui.databinding.CshFragmentFcheckMultitouchBindingImpl;
import in.dortavel.diagno.display.ui.databinding.CshFragmentMultitouchBindingImpl;
import in.dortavel.diagno.display.ui.databinding.CshFragmentMultitouchQuickBindingImpl;
import in.dortavel.diagno.display.ui.databinding.CshFragmentQcAutoCollectorBindingImpl;
import in.dortavel.diagno.display.ui.databinding.CshAlneDexBindingImpl;
import in.dortavel.diagno.display.ui.databinding.CshQcAutoEndtestDialogBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key; 0 therefore
   * means "not a layout of this module" in both getDataBinder methods.
   */
  private static final int LAYOUT_CSHBOXENDPOPUPDIALOG = 1;

  private static final int LAYOUT_CSHBOXHELPITEMLAYOUT = 2;

  private static final int LAYOUT_CSHDISPLAYVIEW = 3;

  private static final int LAYOUT_CSHFRAGMENTBLINKDIALOG = 4;

  private static final int LAYOUT_CSHFRAGMENTBOXMULTITOUCH = 5;

  private static final int LAYOUT_CSHFRAGMENTBOXQR = 6;

  private static final int LAYOUT_CSHFRAGMENTCOPYSCREEN = 7;

  private static final int LAYOUT_CSHFRAGMENTFCHECKMULTITOUCH = 8;

  private static final int LAYOUT_CSHFRAGMENTMULTITOUCH = 9;

  private static final int LAYOUT_CSHFRAGMENTMULTITOUCHQUICK = 10;

  private static final int LAYOUT_CSHFRAGMENTQCAUTOCOLLECTOR = 11;

  private static final int LAYOUT_CSHPIXELPDD = 12;

  private static final int LAYOUT_CSHQCAUTOENDTESTDIALOG = 13;

  /**
   * Capacity 13 matches the thirteen entries put in the static block below; the table is filled
   * once at class load and only read afterwards.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_box_end_popup_dialog, LAYOUT_CSHBOXENDPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_box_help_item_layout, LAYOUT_CSHBOXHELPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_display_view, LAYOUT_CSHDISPLAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_fragment_blink_dialog, LAYOUT_CSHFRAGMENTBLINKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_fragment_box_multitouch, LAYOUT_CSHFRAGMENTBOXMULTITOUCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_fragment_box_qr, LAYOUT_CSHFRAGMENTBOXQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_fragment_copy_screen, LAYOUT_CSHFRAGMENTCOPYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_fragment_fcheck_multitouch, LAYOUT_CSHFRAGMENTFCHECKMULTITOUCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_fragment_multitouch, LAYOUT_CSHFRAGMENTMULTITOUCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_fragment_multitouch_quick, LAYOUT_CSHFRAGMENTMULTITOUCHQUICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_fragment_qc_auto_collector, LAYOUT_CSHFRAGMENTQCAUTOCOLLECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_pixel_pdd, LAYOUT_CSHPIXELPDD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_qc_auto_endtest_dialog, LAYOUT_CSHQCAUTOENDTESTDIALOG);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.csh_display_view maps to 3 and reaches the LAYOUT_CSHDISPLAYVIEW case,
    // while a layout id absent from the table maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag cannot be matched to a layout variant, so this throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<name>_0" for its own layout; any other tag
      // throws IllegalArgumentException carrying the received tag, so a view from some other
      // layout is never bound to the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_CSHBOXENDPOPUPDIALOG: {
          if ("layout/csh_box_end_popup_dialog_0".equals(tag)) {
            return new CshBoxEndPopupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_box_end_popup_dialog is invalid. Received: "));
        }
        case  LAYOUT_CSHBOXHELPITEMLAYOUT: {
          if ("layout/csh_box_help_item_layout_0".equals(tag)) {
            return new CshBoxHelpItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_box_help_item_layout is invalid. Received: "));
        }
        case  LAYOUT_CSHDISPLAYVIEW: {
          if ("layout/csh_display_view_0".equals(tag)) {
            return new CshDisplayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_display_view is invalid. Received: "));
        }
        case  LAYOUT_CSHFRAGMENTBLINKDIALOG: {
          if ("layout/csh_fragment_blink_dialog_0".equals(tag)) {
            return new CshFragmentBlinkDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_fragment_blink_dialog is invalid. Received: "));
        }
        case  LAYOUT_CSHFRAGMENTBOXMULTITOUCH: {
          if ("layout/csh_fragment_box_multitouch_0".equals(tag)) {
            return new CshFragmentBoxMultitouchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_fragment_box_multitouch is invalid. Received: "));
        }
        // The binding class names do not follow the layout names: csh_fragment_box_qr builds
        // CshFragmentIxdaTraBindingImpl, csh_fragment_copy_screen builds
        // CshFragmentSelvaVikBindingImpl and csh_pixel_pdd builds CshAlneDexBindingImpl, so search
        // by layout name when changing one.
        case  LAYOUT_CSHFRAGMENTBOXQR: {
          if ("layout/csh_fragment_box_qr_0".equals(tag)) {
            return new CshFragmentIxdaTraBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_fragment_box_qr is invalid. Received: "));
        }
        case  LAYOUT_CSHFRAGMENTCOPYSCREEN: {
          if ("layout/csh_fragment_copy_screen_0".equals(tag)) {
            return new CshFragmentSelvaVikBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_fragment_copy_screen is invalid. Received: "));
        }
        case  LAYOUT_CSHFRAGMENTFCHECKMULTITOUCH: {
          if ("layout/csh_fragment_fcheck_multitouch_0".equals(tag)) {
            return new CshFragmentFcheckMultitouchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_fragment_fcheck_multitouch is invalid. Received: "));
        }
        case  LAYOUT_CSHFRAGMENTMULTITOUCH: {
          if ("layout/csh_fragment_multitouch_0".equals(tag)) {
            return new CshFragmentMultitouchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_fragment_multitouch is invalid. Received: "));
        }
        case  LAYOUT_CSHFRAGMENTMULTITOUCHQUICK: {
          if ("layout/csh_fragment_multitouch_quick_0".equals(tag)) {
            return new CshFragmentMultitouchQuickBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_fragment_multitouch_quick is invalid. Received: "));
        }
        case  LAYOUT_CSHFRAGMENTQCAUTOCOLLECTOR: {
          if ("layout/csh_fragment_qc_auto_collector_0".equals(tag)) {
            return new CshFragmentQcAutoCollectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_fragment_qc_auto_collector is invalid. Received: "));
        }
        case  LAYOUT_CSHPIXELPDD: {
          if ("layout/csh_pixel_pdd_0".equals(tag)) {
            return new CshAlneDexBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_pixel_pdd is invalid. Received: "));
        }
        case  LAYOUT_CSHQCAUTOENDTESTDIALOG: {
          if ("layout/csh_qc_auto_endtest_dialog_0".equals(tag)) {
            return new CshQcAutoEndtestDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_qc_auto_endtest_dialog is invalid. Received: "));
        }
      }
    }
    // Reached only when the lookup gave 0, since every case above returns or throws; null tells
    // the caller this mapper does not handle the layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Multi-root variant: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout the first view's tag is still required and its absence throws, but no
    // case constructs a binding, so every other path ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned below for a tag with no entry.
    if (tag == null) {
      return 0;
    }
    // LayoutIds.layoutIds is keyed by tag string and holds Integer values; a miss gives 0.
    Integer tmpVal = (Integer) LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Looks up the name for a binding variable id in BindingKeys.keys and returns it as is, with
    // no fallback value.
    String tmpVal = (String) BindingKeys.keys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list with fresh instances of the two dependent mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.ui.base.DataBinderMapperImpl());
    return result;
  }
}

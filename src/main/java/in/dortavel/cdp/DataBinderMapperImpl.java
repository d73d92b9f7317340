/*
 * Maps layout resource ids to binding classes for this module's layouts and answers the binding
 * framework's other lookups. A static table turns each R.layout id into a local key from 1 to 18.
 * getDataBinder looks the id up, checks the root view's tag against the single string expected for
 * that layout, and builds the matching binding or throws. getLayoutId and convertBrIdToString
 * delegate to the LayoutIds and BrIdStrings lookups, and collectDependencies returns the mappers
 * of the other modules. The table is filled once in the static initializer, before any method can
 * run.
 */
package in.dortavel.cdp;

import helpers.HashHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.cdp.databinding.ActivityBaseBindingImpl;
import in.dortavel.cdp.databinding.ActivityDeviceReportBindingImpl;
import in.dortavel.cdp.databinding.ActivityMainBindingImpl;
import in.dortavel.cdp.databinding.CecAlertDialogBindingImpl;
import in.dortavel.cdp.databinding.CecPddStatusCheckBindingImpl;
import in.dortavel.cdp.databinding.ChangeLanguageDialogFragmentBindingImpl;
import in.dortavel.cdp.databinding.DeviceReportListBindingImpl;
import in.dortavel.cdp.databinding.DiagnoCecSdkPasscodeBindingImpl;
import in.dortavel.cdp.databinding.FragmentSelvavikQusDialogBindingImpl;
import in.dortavel.cdp.databinding.FragmentNoInternetBindingImpl;
import in.dortavel.cdp.databinding.FragmentResetHelpBindingImpl;
import in.dortavel.cdp.databinding.FragmentScanFragmentBindingImpl;
import in.dortavel.cdp.databinding.FragmentSdkGaurdBindingImpl;
import in.dortavel.cdp.databinding.GroupTestHeaderBindingImpl;
import in.dortavel.cdp.databinding.PddImagePreviewItemBindingImpl;
import in.dortavel.cdp.databinding.PddImagePreviewListBindingImpl;
import in.dortavel.cdp.databinding.PhysicalTestHeaderBindingImpl;
import in.dortavel.cdp.databinding.TestDetailItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

import lookup.BrIdStrings;
import lookup.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys begin at 1 because SparseIntArray.get returns 0 for an id that was never put, so 0
   * means the id is not one of these layouts. Adding a layout needs the next unused number, a put
   * in the static block and a case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYDEVICEREPORT = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_CECALERTDIALOG = 4;

  private static final int LAYOUT_CECPDDSTATUSCHECK = 5;

  private static final int LAYOUT_CHANGELANGUAGEDIALOGFRAGMENT = 6;

  private static final int LAYOUT_DEVICEREPORTLIST = 7;

  private static final int LAYOUT_DIAGNOCECSDKPASSCODE = 8;

  private static final int LAYOUT_FRAGMENTCOPYSCREENQUSDIALOG = 9;

  private static final int LAYOUT_FRAGMENTNOINTERNET = 10;

  private static final int LAYOUT_FRAGMENTRESETHELP = 11;

  private static final int LAYOUT_FRAGMENTSCANFRAGMENT = 12;

  private static final int LAYOUT_FRAGMENTSDKGAURD = 13;

  private static final int LAYOUT_GROUPTESTHEADER = 14;

  private static final int LAYOUT_PDDIMAGEPREVIEWITEM = 15;

  private static final int LAYOUT_PDDIMAGEPREVIEWLIST = 16;

  private static final int LAYOUT_PHYSICALTESTHEADER = 17;

  private static final int LAYOUT_TESTDETAILITEM = 18;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants; the initial capacity of 18 matches
   * the eighteen puts below, so filling it needs no growth.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each put links one layout resource to its local key; a key listed here with no case in the
    // switch would leave the switch and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.activity_device_report, LAYOUT_ACTIVITYDEVICEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.cec_alert_dialog, LAYOUT_CECALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.cec_pdd_status_check, LAYOUT_CECPDDSTATUSCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.change_language_dialog_fragment, LAYOUT_CHANGELANGUAGEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.device_report_list, LAYOUT_DEVICEREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.diagno_cec_sdk_passcode, LAYOUT_DIAGNOCECSDKPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.fragment_selvavik_qus_dialog, LAYOUT_FRAGMENTCOPYSCREENQUSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.fragment_no_internet, LAYOUT_FRAGMENTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.fragment_reset_help, LAYOUT_FRAGMENTRESETHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.fragment_scan_fragment, LAYOUT_FRAGMENTSCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.fragment_sdk_gaurd, LAYOUT_FRAGMENTSDKGAURD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.group_test_header, LAYOUT_GROUPTESTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.pdd_image_preview_item, LAYOUT_PDDIMAGEPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.pdd_image_preview_list, LAYOUT_PDDIMAGEPREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.physical_test_header, LAYOUT_PHYSICALTESTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(in.dortavel.cdp.R.layout.test_detail_item, LAYOUT_TESTDETAILITEM);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.activity_main maps to 3, the
   * view's tag must equal "layout/activity_main_0", and an ActivityMainBindingImpl wrapping the
   * view is returned; any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0, which skips everything and reaches the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for ids found in the table, so views from layouts not listed here
      // never need one.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name followed by the _0 suffix.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          if("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          // HashHelper.concat receives the received tag and a text naming the layout to build the
          // exception message.
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for activity_base is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYDEVICEREPORT: {
          if("layout/activity_device_report_0".equals(tag)) {
            return new ActivityDeviceReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for activity_device_report is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for activity_main is invalid. Received: "));
        }
        case  LAYOUT_CECALERTDIALOG: {
          if("layout/cec_alert_dialog_0".equals(tag)) {
            return new CecAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for cec_alert_dialog is invalid. Received: "));
        }
        case  LAYOUT_CECPDDSTATUSCHECK: {
          if("layout/cec_pdd_status_check_0".equals(tag)) {
            return new CecPddStatusCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for cec_pdd_status_check is invalid. Received: "));
        }
        case  LAYOUT_CHANGELANGUAGEDIALOGFRAGMENT: {
          if("layout/change_language_dialog_fragment_0".equals(tag)) {
            return new ChangeLanguageDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for change_language_dialog_fragment is invalid. Received: "));
        }
        case  LAYOUT_DEVICEREPORTLIST: {
          if("layout/device_report_list_0".equals(tag)) {
            return new DeviceReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for device_report_list is invalid. Received: "));
        }
        case  LAYOUT_DIAGNOCECSDKPASSCODE: {
          if("layout/diagno_cec_sdk_passcode_0".equals(tag)) {
            return new DiagnoCecSdkPasscodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for diagno_cec_sdk_passcode is invalid. Received: "));
        }
        // Key 9 belongs to the fragment_selvavik_qus_dialog entry of the table, so this case
        // checks that layout's tag.
        case  LAYOUT_FRAGMENTCOPYSCREENQUSDIALOG: {
          if("layout/fragment_selvavik_qus_dialog_0".equals(tag)) {
            return new FragmentSelvavikQusDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for fragment_selvavik_qus_dialog is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTNOINTERNET: {
          if("layout/fragment_no_internet_0".equals(tag)) {
            return new FragmentNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for fragment_no_internet is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTRESETHELP: {
          if("layout/fragment_reset_help_0".equals(tag)) {
            return new FragmentResetHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for fragment_reset_help is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSCANFRAGMENT: {
          if("layout/fragment_scan_fragment_0".equals(tag)) {
            return new FragmentScanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for fragment_scan_fragment is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSDKGAURD: {
          if("layout/fragment_sdk_gaurd_0".equals(tag)) {
            return new FragmentSdkGaurdBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for fragment_sdk_gaurd is invalid. Received: "));
        }
        case  LAYOUT_GROUPTESTHEADER: {
          if("layout/group_test_header_0".equals(tag)) {
            return new GroupTestHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for group_test_header is invalid. Received: "));
        }
        case  LAYOUT_PDDIMAGEPREVIEWITEM: {
          if("layout/pdd_image_preview_item_0".equals(tag)) {
            return new PddImagePreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for pdd_image_preview_item is invalid. Received: "));
        }
        case  LAYOUT_PDDIMAGEPREVIEWLIST: {
          if("layout/pdd_image_preview_list_0".equals(tag)) {
            return new PddImagePreviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for pdd_image_preview_list is invalid. Received: "));
        }
        case  LAYOUT_PHYSICALTESTHEADER: {
          if("layout/physical_test_header_0".equals(tag)) {
            return new PhysicalTestHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for physical_test_header is invalid. Received: "));
        }
        // Last case; a key without a case leaves the switch without returning and falls to the
        // return null below.
        case  LAYOUT_TESTDETAILITEM: {
          if("layout/test_detail_item_0".equals(tag)) {
            return new TestDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashHelper.concat(tag,
              "The tag for test_detail_item is invalid. Received: "));
        }
      }
    }
    // Reached for ids not in the table, and for any table key that has no case.
    return null;
  }

  /**
   * Multi-root overload: it throws for a known layout whose first view lacks a tag, and otherwise
   * returns null on every path, since it builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id through LayoutIds.idsByTag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reaching the map lookup.
    if (tag == null) {
      return 0;
    }
    // The stored value is cast to Integer; a missing key gives null, which becomes 0 so the int
    // return never unboxes null.
    Integer tmpVal = (Integer) LayoutIds.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through BrIdStrings.namesById, with no
   * default for an unknown id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = (String) BrIdStrings.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 20 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    // The base adapters mapper is added first, then one mapper per other module, each a new
    // instance on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.dortavel.capture.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.cam.ui.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.capture.ui.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.device.ui.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.diagno.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.display.ui.DataBinderMapperImpl());
    result.add(new in.dortavel.diagno.integration.DataBinderMapperImpl());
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
    result.add(new in.dortavel.udid.DataBinderMapperImpl());
    result.add(new in.dortavel.udid_core.DataBinderMapperImpl());
    // A new list is built on each call, so a caller changing it does not affect later calls.
    return result;
  }
}

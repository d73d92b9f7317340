/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 15.
 * getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string for
 * that index and builds the matching binding. Layouts not in the table yield null so that the
 * mappers listed by collectDependencies can be tried, while getLayoutId and convertBrIdToString
 * answer from the shared LayoutIdMap and DataBindingVariables tables.
 */
package in.dortavel.diagno.sensors.ui;

import strings.HashHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.sensors.ui.databinding.ActivityDialerBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.CshActivityAutoRotateBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.CshBodyAccelerometerBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.CshBodyCompassBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.CshBodyFaceIdBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.CshBodyInfraredBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.CshBodyProximityBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.CshFcheckEndtestDialogBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.CshFragmentRallaRioDialogBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.CshIvrInputLayoutBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.CshIvrItemLayoutBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.CshIvrTestDialogBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.CshSensorHelpItemLayoutBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.CshSensorHelpTopLayoutBindingImpl;
import in.dortavel.diagno.sensors.ui.databinding.FragmentBarcodeScanBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.dialer.DataBindingVariables;
import app.dialer.LayoutIdMap;
import in.dortavel.cec.app.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Initial capacity 15 matches the fifteen entries added below; keys are R.layout ids and
     * values are the local indices used as switch cases in getDataBinder.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats any value of 0 or less as a layout this mapper does not own.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialer, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_activity_auto_rotate, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_body_accelerometer, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_body_compass, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_body_face_id, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_body_infrared, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_body_proximity, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_fcheck_endtest_dialog, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_fragment_fcheck_start_dialog, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_ivr_input_layout, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_ivr_item_layout, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_ivr_test_dialog, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_sensor_help_item_layout, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_sensor_help_top_layout, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode_scan, 15);
    }

    /**
     * Lists the mappers the data-binding framework may also consult for layouts and variables
     * outside this module.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added: the data-binding base adapters and the
        // mappers of two other packages.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new in.dortavel.diagno.sensors.DataBinderMapperImpl());
        arrayList.add(new in.dortavel.diagno.ui.base.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // The lookup result is cast to String, so the table's value for a known id must be a
        // String.
        return (String) DataBindingVariables.variableNames.get(id);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For example R.layout.csh_body_compass gives 4, and an R.layout id belonging to another
        // module gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            // Returning null rather than throwing leaves the layout to another mapper.
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            // Only owned layouts reach this check; a missing tag is an error here because the
            // binding is chosen by comparing the tag in the switch below.
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag, the layout name with suffix _0; for index 4 a view
        // tagged layout/csh_body_compass_0 yields a CshBodyCompassBindingImpl, while any other tag
        // throws IllegalArgumentException carrying the received tag.
        switch (localizedLayoutId) {
            case 1:
                // equals is called on the literal, so a tag of any type is compared without a
                // cast, and a non-String tag simply fails the match.
                if ("layout/activity_dialer_0".equals(tag)) {
                    return new ActivityDialerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for activity_dialer is invalid. Received: "));
            case 2:
                if ("layout/csh_activity_auto_rotate_0".equals(tag)) {
                    return new CshActivityAutoRotateBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_activity_auto_rotate is invalid. Received: "));
            case 3:
                if ("layout/csh_body_accelerometer_0".equals(tag)) {
                    return new CshBodyAccelerometerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_body_accelerometer is invalid. Received: "));
            case 4:
                if ("layout/csh_body_compass_0".equals(tag)) {
                    return new CshBodyCompassBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_body_compass is invalid. Received: "));
            case 5:
                if ("layout/csh_body_face_id_0".equals(tag)) {
                    return new CshBodyFaceIdBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_body_face_id is invalid. Received: "));
            case 6:
                if ("layout/csh_body_infrared_0".equals(tag)) {
                    return new CshBodyInfraredBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_body_infrared is invalid. Received: "));
            case 7:
                if ("layout/csh_body_proximity_0".equals(tag)) {
                    return new CshBodyProximityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_body_proximity is invalid. Received: "));
            case 8:
                if ("layout/csh_fcheck_endtest_dialog_0".equals(tag)) {
                    return new CshFcheckEndtestDialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_fcheck_endtest_dialog is invalid. Received: "));
            case 9:
                if ("layout/csh_fragment_fcheck_start_dialog_0".equals(tag)) {
                    // The class built here is CshFragmentRallaRioDialogBindingImpl; keep this case
                    // paired with index 9 if either the layout or the class is renamed.
                    return new CshFragmentRallaRioDialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_fragment_fcheck_start_dialog is invalid. Received: "));
            case 10:
                if ("layout/csh_ivr_input_layout_0".equals(tag)) {
                    return new CshIvrInputLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_ivr_input_layout is invalid. Received: "));
            case 11:
                if ("layout/csh_ivr_item_layout_0".equals(tag)) {
                    return new CshIvrItemLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_ivr_item_layout is invalid. Received: "));
            case 12:
                if ("layout/csh_ivr_test_dialog_0".equals(tag)) {
                    return new CshIvrTestDialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_ivr_test_dialog is invalid. Received: "));
            case 13:
                if ("layout/csh_sensor_help_item_layout_0".equals(tag)) {
                    return new CshSensorHelpItemLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_sensor_help_item_layout is invalid. Received: "));
            case 14:
                if ("layout/csh_sensor_help_top_layout_0".equals(tag)) {
                    return new CshSensorHelpTopLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for csh_sensor_help_top_layout is invalid. Received: "));
            case 15:
                if ("layout/fragment_barcode_scan_0".equals(tag)) {
                    return new FragmentBarcodeScanBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashHelper.concat(tag, "The tag for fragment_barcode_scan is invalid. Received: "));
            default:
                // Not reached for indices from the table, since each registered value from 1 to 15
                // has its own case; it returns null if a new index is added without a case.
                return null;
        }
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and a tag absent from LayoutIdMap.layoutIds both give 0, the value that means
        // no layout.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = (Integer) LayoutIdMap.layoutIds.get(tag);
        if (layoutId == null) {
            return 0;
        }
        // Auto-unboxed from the Integer found in the map.
        return layoutId;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Returns null for null or empty arrays, for layouts outside the table, and when the first
        // view carries a tag; only the tag of views[0] is checked.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for an owned layout whose first view has no tag, mirroring the missing-tag
        // error of the single-view overload.
        throw new RuntimeException("view must have a tag");
    }
}

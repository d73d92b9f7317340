/*
 * Maps the diagno module's fourteen data binding layouts to their binding classes. A static table
 * turns each Android layout resource id into a local number from 1 to 14. The single-view
 * getDataBinder looks that number up and checks the root view's tag against the expected layout
 * tag. It then constructs the matching binding, or throws when the tag disagrees. Layouts of other
 * modules are covered by the sixteen mappers from collectDependencies, and the tag-to-id and
 * BR-id-to-name lookups read shared static tables.
 */
package in.dortavel.diagno.diagno;

import databinding2.BindableNames;
import databinding2.LayoutIdMap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.diagno.databinding.CshActivityDiagnoBindingImpl;
import in.dortavel.diagno.diagno.databinding.CshEmpCodeFragmentBindingImpl;
import in.dortavel.diagno.diagno.databinding.CshFragmentAutomaticBindingImpl;
import in.dortavel.diagno.diagno.databinding.CshFragmentDiagnoBindingImpl;
import in.dortavel.diagno.diagno.databinding.CshGroupPreviewFragmentBindingImpl;
import in.dortavel.diagno.diagno.databinding.CshGroupPreviewItmeBindingImpl;
import in.dortavel.diagno.diagno.databinding.CshGroupSummaryFragmentBindingImpl;
import in.dortavel.diagno.diagno.databinding.CshGroupSummaryItmeBindingImpl;
import in.dortavel.diagno.diagno.databinding.CshHardwareFragmentBindingImpl;
import in.dortavel.diagno.diagno.databinding.CshHardwareItemBindingImpl;
import in.dortavel.diagno.diagno.databinding.CshLabeledProgressViewBindingImpl;
import in.dortavel.diagno.diagno.databinding.CshPermissionFragmentBindingImpl;
import in.dortavel.diagno.diagno.databinding.CshPermissionItemBindingImpl;
import in.dortavel.diagno.diagno.databinding.CshToolbarBindingImpl;

import java.util.ArrayList;
import java.util.List;

import text.StringHelper;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers must stay positive and distinct. getDataBinder treats 0, SparseIntArray's
     * default for a missing key, as not mapped, and uses each number as a switch case label.
     */
    private static final int LAYOUT_CSHACTIVITYDIAGNO = 1;

    private static final int LAYOUT_CSHEMPCODEFRAGMENT = 2;

    private static final int LAYOUT_CSHFRAGMENTAUTOMATIC = 3;

    private static final int LAYOUT_CSHFRAGMENTDIAGNO = 4;

    private static final int LAYOUT_CSHGROUPPREVIEWFRAGMENT = 5;

    private static final int LAYOUT_CSHGROUPPREVIEWITME = 6;

    private static final int LAYOUT_CSHGROUPSUMMARYFRAGMENT = 7;

    private static final int LAYOUT_CSHGROUPSUMMARYITME = 8;

    private static final int LAYOUT_CSHHARDWAREFRAGMENT = 9;

    private static final int LAYOUT_CSHHARDWAREITEM = 10;

    private static final int LAYOUT_CSHLABELEDPROGRESSVIEW = 11;

    private static final int LAYOUT_CSHPERMISSIONFRAGMENT = 12;

    private static final int LAYOUT_CSHPERMISSIONITEM = 13;

    private static final int LAYOUT_CSHTOOLBAR = 14;

    /**
     * The initial capacity of 14 matches the fourteen puts below; SparseIntArray grows if more are
     * added.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(14);

    static {
        // Keys are this module's generated R.layout ids. A new layout needs a constant above, a
        // put here and a case in getDataBinder, or it will not get a binding.
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_activity_diagno, LAYOUT_CSHACTIVITYDIAGNO);
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_emp_code_fragment, LAYOUT_CSHEMPCODEFRAGMENT);
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_fragment_automatic, LAYOUT_CSHFRAGMENTAUTOMATIC);
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_fragment_diagno, LAYOUT_CSHFRAGMENTDIAGNO);
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_group_preview_fragment, LAYOUT_CSHGROUPPREVIEWFRAGMENT);
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_group_preview_itme, LAYOUT_CSHGROUPPREVIEWITME);
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_group_summary_fragment, LAYOUT_CSHGROUPSUMMARYFRAGMENT);
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_group_summary_itme, LAYOUT_CSHGROUPSUMMARYITME);
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_hardware_fragment, LAYOUT_CSHHARDWAREFRAGMENT);
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_hardware_item, LAYOUT_CSHHARDWAREITEM);
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_labeled_progress_view, LAYOUT_CSHLABELEDPROGRESSVIEW);
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_permission_fragment, LAYOUT_CSHPERMISSIONFRAGMENT);
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_permission_item, LAYOUT_CSHPERMISSIONITEM);
        layoutIds.put(in.dortavel.diagno.diagno.R.layout.csh_toolbar, LAYOUT_CSHTOOLBAR);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // A layout id from another module is not a key here, so get yields 0, the block is skipped
        // and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Every mapped layout requires a tag on its root view, and a null tag throws before
            // any case is tried.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own layout's tag ending in _0. Any other value, even
            // another mapped layout's tag, throws IllegalArgumentException rather than returning
            // null. For example, a view inflated from csh_toolbar carries layout/csh_toolbar_0,
            // reaches case 14 and gets a CshToolbarBindingImpl.
            switch(localizedLayoutId) {
                case LAYOUT_CSHACTIVITYDIAGNO: {
                    // Calling equals on the literal lets a tag object that is not a String simply
                    // fail to match and reach the throw below.
                    if ("layout/csh_activity_diagno_0".equals(tag)) {
                        return new CshActivityDiagnoBindingImpl(component, view);
                    }
                    // The received tag is built into the message, so a mismatch shows what the
                    // view actually carried.
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_activity_diagno is invalid. Received: "));
                }
                case LAYOUT_CSHEMPCODEFRAGMENT: {
                    if ("layout/csh_emp_code_fragment_0".equals(tag)) {
                        return new CshEmpCodeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_emp_code_fragment is invalid. Received: "));
                }
                case LAYOUT_CSHFRAGMENTAUTOMATIC: {
                    if ("layout/csh_fragment_automatic_0".equals(tag)) {
                        return new CshFragmentAutomaticBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_fragment_automatic is invalid. Received: "));
                }
                case LAYOUT_CSHFRAGMENTDIAGNO: {
                    if ("layout/csh_fragment_diagno_0".equals(tag)) {
                        return new CshFragmentDiagnoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_fragment_diagno is invalid. Received: "));
                }
                case LAYOUT_CSHGROUPPREVIEWFRAGMENT: {
                    if ("layout/csh_group_preview_fragment_0".equals(tag)) {
                        return new CshGroupPreviewFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_group_preview_fragment is invalid. Received: "));
                }
                // The resource, tag and class names spell itme as given, and the tag literal must
                // match the layout resource name exactly.
                case LAYOUT_CSHGROUPPREVIEWITME: {
                    if ("layout/csh_group_preview_itme_0".equals(tag)) {
                        return new CshGroupPreviewItmeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_group_preview_itme is invalid. Received: "));
                }
                case LAYOUT_CSHGROUPSUMMARYFRAGMENT: {
                    if ("layout/csh_group_summary_fragment_0".equals(tag)) {
                        return new CshGroupSummaryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_group_summary_fragment is invalid. Received: "));
                }
                case LAYOUT_CSHGROUPSUMMARYITME: {
                    if ("layout/csh_group_summary_itme_0".equals(tag)) {
                        return new CshGroupSummaryItmeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_group_summary_itme is invalid. Received: "));
                }
                case LAYOUT_CSHHARDWAREFRAGMENT: {
                    if ("layout/csh_hardware_fragment_0".equals(tag)) {
                        return new CshHardwareFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_hardware_fragment is invalid. Received: "));
                }
                case LAYOUT_CSHHARDWAREITEM: {
                    if ("layout/csh_hardware_item_0".equals(tag)) {
                        return new CshHardwareItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_hardware_item is invalid. Received: "));
                }
                case LAYOUT_CSHLABELEDPROGRESSVIEW: {
                    if ("layout/csh_labeled_progress_view_0".equals(tag)) {
                        return new CshLabeledProgressViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_labeled_progress_view is invalid. Received: "));
                }
                case LAYOUT_CSHPERMISSIONFRAGMENT: {
                    if ("layout/csh_permission_fragment_0".equals(tag)) {
                        return new CshPermissionFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_permission_fragment is invalid. Received: "));
                }
                case LAYOUT_CSHPERMISSIONITEM: {
                    if ("layout/csh_permission_item_0".equals(tag)) {
                        return new CshPermissionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_permission_item is invalid. Received: "));
                }
                case LAYOUT_CSHTOOLBAR: {
                    if ("layout/csh_toolbar_0".equals(tag)) {
                        return new CshToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for csh_toolbar is invalid. Received: "));
                }
            }
        }
        // Reached only for layout ids absent from layoutIds, because every value stored there has
        // a case that returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Null or empty arrays return null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked, and a null tag throws for a mapped layout.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Even for a mapped layout, this multi-view variant constructs no binding and returns null
        // once the tag check passes.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned below for a tag absent from the shared
        // table.
        if (tag == null) {
            return 0;
        }
        // The shared table holds boxed Integer values keyed by tag, and a missing key becomes 0
        // instead of an unboxing NullPointerException.
        final Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Resolves a BR id to its bindable name through a shared table keyed by integer.
        return (String) BindableNames.keys.get(localId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 16 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new in.dortavel.capture.DataBinderMapperImpl());
        result.add(new in.dortavel.diagno.cam.ui.DataBinderMapperImpl());
        result.add(new in.dortavel.diagno.capture.ui.DataBinderMapperImpl());
        // This mapper itself lists the ui.base mapper, which is also added directly further down,
        // so that mapper is reachable by two paths.
        result.add(new in.dortavel.diagno.device.ui.DataBinderMapperImpl());
        result.add(new in.dortavel.diagno.display.ui.DataBinderMapperImpl());
        result.add(new in.dortavel.diagno.longduration.ui.DataBinderMapperImpl());
        result.add(new in.dortavel.diagno.sensors.DataBinderMapperImpl());
        result.add(new in.dortavel.diagno.sensors.ui.DataBinderMapperImpl());
        result.add(new in.dortavel.diagno.ui.base.DataBinderMapperImpl());
        result.add(new in.dortavel.diagno.ui.location.DataBinderMapperImpl());
        result.add(new in.dortavel.diagno.ui.multimedia.DataBinderMapperImpl());
        result.add(new in.dortavel.diagno.ui.network.DataBinderMapperImpl());
        result.add(new in.dortavel.pdd.common.DataBinderMapperImpl());
        result.add(new in.dortavel.prefetcher.DataBinderMapperImpl());
        result.add(new in.dortavel.udid_core.DataBinderMapperImpl());
        return result;
    }
}

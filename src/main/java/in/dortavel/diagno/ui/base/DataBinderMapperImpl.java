/*
 * Maps this module's layout resource ids to their data-binding classes for the data-binding
 * runtime. The static table turns each resource id into a small local constant. getDataBinder
 * switches on that constant and checks the root view's tag before building the binding.
 * getLayoutId and convertBrIdToString answer tag and variable-name queries from the shared tables
 * in app.binding. Layouts not in the table get null, which lets the runtime try other mappers,
 * such as the base-adapters mapper that collectDependencies returns.
 */
package in.dortavel.diagno.ui.base;

import app.binding.BindingVariables;
import app.binding.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.ui.base.databinding.CshAlertDialogBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshAutomaticAdapterResultsItemBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshAutomaticAdapterTestItemBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshAutomaticGroupFragmentBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshFragmentFoldAlertBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshFragmentGroupTestBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshHeaderLayoutBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshInlineAlertDialogBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshInlineHelpBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshNumLayoutBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshNumQcLayoutBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemBodyLayoutBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemBottomLayoutBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBindingImpl;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemTopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
     * stay free to mean "not one of this module's layouts".
     */
    private static final int LAYOUT_CSHALERTDIALOG = 1;

    private static final int LAYOUT_CSHAUTOMATICADAPTERRESULTSITEM = 2;

    private static final int LAYOUT_CSHAUTOMATICADAPTERTESTITEM = 3;

    private static final int LAYOUT_CSHAUTOMATICGROUPFRAGMENT = 4;

    private static final int LAYOUT_CSHFRAGMENTFOLDALERT = 5;

    private static final int LAYOUT_CSHFRAGMENTGROUPTEST = 6;

    private static final int LAYOUT_CSHHEADERLAYOUT = 7;

    private static final int LAYOUT_CSHINLINEALERTDIALOG = 8;

    private static final int LAYOUT_CSHINLINEHELP = 9;

    private static final int LAYOUT_CSHNUMLAYOUT = 10;

    private static final int LAYOUT_CSHNUMQCLAYOUT = 11;

    private static final int LAYOUT_CSHTESTLISTITEMBODYLAYOUT = 12;

    private static final int LAYOUT_CSHTESTLISTITEMBOTTOMLAYOUT = 13;

    private static final int LAYOUT_CSHTESTLISTITEMLAYOUT = 14;

    private static final int LAYOUT_CSHTESTLISTITEMTOPLAYOUT = 15;

    /**
     * Maps resource id to local id. The capacity 15 is only an initial size for the fifteen
     * entries added below. Adding a layout means a new constant, a new entry here and a new case
     * in getDataBinder, or the layout is silently treated as unknown.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(15);

    static {
        // Runs once when the class loads, so the table is full before any getDataBinder call can
        // read it.
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_alert_dialog, LAYOUT_CSHALERTDIALOG);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_automatic_adapter_results_item, LAYOUT_CSHAUTOMATICADAPTERRESULTSITEM);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_automatic_adapter_test_item, LAYOUT_CSHAUTOMATICADAPTERTESTITEM);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_automatic_group_fragment, LAYOUT_CSHAUTOMATICGROUPFRAGMENT);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_fragment_fold_alert, LAYOUT_CSHFRAGMENTFOLDALERT);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_fragment_group_test, LAYOUT_CSHFRAGMENTGROUPTEST);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_header_layout, LAYOUT_CSHHEADERLAYOUT);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_inline_alert_dialog, LAYOUT_CSHINLINEALERTDIALOG);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_inline_help, LAYOUT_CSHINLINEHELP);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_num_layout, LAYOUT_CSHNUMLAYOUT);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_num_qc_layout, LAYOUT_CSHNUMQCLAYOUT);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_test_list_item_body_layout, LAYOUT_CSHTESTLISTITEMBODYLAYOUT);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_test_list_item_bottom_layout, LAYOUT_CSHTESTLISTITEMBOTTOMLAYOUT);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_test_list_item_layout, LAYOUT_CSHTESTLISTITEMLAYOUT);
        layoutIds.put(in.dortavel.diagno.ui.base.R.layout.csh_test_list_item_top_layout, LAYOUT_CSHTESTLISTITEMTOPLAYOUT);
    }

    /**
     * Declares the androidx base-adapters mapper as this mapper's only dependency, so the runtime
     * can also resolve binding ids and adapters that library supplies.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Initial capacity 1 matches the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view. Example: csh_num_layout maps to local id 10;
     * a root tagged "layout/csh_num_layout_0" yields a CshNumLayoutBindingImpl, and any other tag
     * throws IllegalArgumentException. A resource id that is not in layoutIds returns null without
     * reading the tag at all.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {

        // An unknown resource id comes back as 0 here rather than throwing.
        int localizedLayoutId = layoutIds.get(layoutId);
        // The null check on the tag only happens for this module's layouts, so foreign views
        // without tags still fall through quietly to null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // The tag is the only way to confirm which layout file the view came from, so a
                // missing tag fails loudly instead of returning null and letting the runtime try
                // another mapper.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CSHALERTDIALOG: {
                    // Only the "_0" tag is accepted, so a view whose tag names a different layout
                    // or variant reaches the exception below rather than getting a binding class
                    // built for the wrong view tree.
                    if ("layout/csh_alert_dialog_0".equals(tag)) {
                        return new CshAlertDialogBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_alert_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHAUTOMATICADAPTERRESULTSITEM: {
                    if ("layout/csh_automatic_adapter_results_item_0".equals(tag)) {
                        return new CshAutomaticAdapterResultsItemBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_automatic_adapter_results_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHAUTOMATICADAPTERTESTITEM: {
                    if ("layout/csh_automatic_adapter_test_item_0".equals(tag)) {
                        return new CshAutomaticAdapterTestItemBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_automatic_adapter_test_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHAUTOMATICGROUPFRAGMENT: {
                    if ("layout/csh_automatic_group_fragment_0".equals(tag)) {
                        return new CshAutomaticGroupFragmentBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_automatic_group_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHFRAGMENTFOLDALERT: {
                    if ("layout/csh_fragment_fold_alert_0".equals(tag)) {
                        return new CshFragmentFoldAlertBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_fragment_fold_alert is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHFRAGMENTGROUPTEST: {
                    if ("layout/csh_fragment_group_test_0".equals(tag)) {
                        return new CshFragmentGroupTestBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_fragment_group_test is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHHEADERLAYOUT: {
                    if ("layout/csh_header_layout_0".equals(tag)) {
                        return new CshHeaderLayoutBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_header_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHINLINEALERTDIALOG: {
                    if ("layout/csh_inline_alert_dialog_0".equals(tag)) {
                        return new CshInlineAlertDialogBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_inline_alert_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHINLINEHELP: {
                    if ("layout/csh_inline_help_0".equals(tag)) {
                        return new CshInlineHelpBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_inline_help is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHNUMLAYOUT: {
                    if ("layout/csh_num_layout_0".equals(tag)) {
                        return new CshNumLayoutBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_num_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHNUMQCLAYOUT: {
                    if ("layout/csh_num_qc_layout_0".equals(tag)) {
                        return new CshNumQcLayoutBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_num_qc_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHTESTLISTITEMBODYLAYOUT: {
                    if ("layout/csh_test_list_item_body_layout_0".equals(tag)) {
                        return new CshTestListItemBodyLayoutBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_test_list_item_body_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHTESTLISTITEMBOTTOMLAYOUT: {
                    if ("layout/csh_test_list_item_bottom_layout_0".equals(tag)) {
                        return new CshTestListItemBottomLayoutBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_test_list_item_bottom_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHTESTLISTITEMLAYOUT: {
                    if ("layout/csh_test_list_item_layout_0".equals(tag)) {
                        return new CshTestListItemLayoutBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_test_list_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CSHTESTLISTITEMTOPLAYOUT: {
                    if ("layout/csh_test_list_item_top_layout_0".equals(tag)) {
                        return new CshTestListItemTopLayoutBindingImpl(component,view);
                    }
                    throw new IllegalArgumentException("The tag for csh_test_list_item_top_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Handles layouts inflated as several root views. A null or empty array returns null. For a
     * known layout, the first view must carry a tag or a RuntimeException is thrown. No branch
     * builds a binding, so each path ends in null or that exception.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same resource-to-local lookup as the single-view method; 0 again means the layout is not
        // in this module.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Resolves a view tag such as "layout/csh_num_layout_0" to a resource id through the shared
     * LayoutIds table.
     */
    @Override
    public final int getLayoutId(String tag) {
        // 0 stands for "no layout", both for a null tag here and for an unknown tag below.
        if (tag == null) {
            return 0;
        }
        // The cast requires every value in LayoutIds.layoutIds to be an Integer.
        Integer tmpVal = (Integer) LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name by a direct lookup in the shared BindingVariables
     * table, with no guard or fallback of its own.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // The cast requires every value in BindingVariables.variableNames to be a String.
        return (String) BindingVariables.variableNames.get(localId);
    }
}

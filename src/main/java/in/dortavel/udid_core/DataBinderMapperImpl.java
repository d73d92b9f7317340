/*
 * Serves data binding lookups for the udid_core module, with the base adapters mapper as its sole
 * dependency. Both getDataBinder overloads throw a RuntimeException when tagRequiredIds marks the
 * layout and the root view has no tag, and otherwise return null.
 */
package in.dortavel.udid_core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import wf.UdidCoreBrIds;
import wf.UdidCoreLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts empty, and SparseIntArray.get returns 0 for an absent key, so while no entries exist
     * the tag check never throws.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return (String) UdidCoreBrIds.idToName.get(localId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        boolean isRequired = false;
        // The view's tag matters only when the layout is marked, e.g. a layout id mapped to 1 with
        // an untagged view throws.
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            isRequired = true;
        }
        if (isRequired) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null || (tmpVal = (Integer) UdidCoreLayoutIds.nameToId.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array skips the check and returns null; otherwise only the first view's
        // tag is examined.
        if (views != null && views.length != 0) {
            boolean isRequired = false;
            if (tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
                isRequired = true;
            }
            if (isRequired) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }
}

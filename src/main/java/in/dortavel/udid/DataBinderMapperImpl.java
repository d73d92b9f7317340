/*
 * Answers data binding lookups for its module and lists the base adapters mapper and the udid_core
 * mapper as dependencies. Both getDataBinder overloads return null, so this mapper supplies only
 * BR-id names from UdidBrIds and tag-to-layout ids from UdidLayoutIds.
 */
package in.dortavel.udid;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import vf.UdidBrIds;
import vf.UdidLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    static {
        new SparseIntArray(0);
    }

    @Override
    public final List collectDependencies() {
        // Capacity 2 fits the two dependency mappers, base adapters first and udid_core second.
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new in.dortavel.udid_core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return (String) UdidBrIds.idToName.get(localId);
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // Null tags and tags missing from UdidLayoutIds.nameToId both return 0; only a mapped tag
        // unboxes its stored id.
        if (tag == null || (tmpVal = (Integer) UdidLayoutIds.nameToId.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}

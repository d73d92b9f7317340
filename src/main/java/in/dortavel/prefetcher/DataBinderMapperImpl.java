/*
 * Maps data binding lookups for its module onto the base adapters mapper and two lookup tables.
 * Both getDataBinder overloads return null for any layout, so only the id-to-name and
 * tag-to-layout lookups carry data.
 */
package in.dortavel.prefetcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.prefetch.ConstantMaps;
import app.prefetch.DataBindingIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    static {
        new SparseIntArray(0);
    }

    @Override
    public final List collectDependencies() {
        // Sized for exactly the one dependency mapper added here.
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
        return (String) DataBindingIds.bindingIds.get(localId);
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag returns before the table is queried, and a tag missing from the table also
        // gives 0, so 0 means no layout is known for that tag.
        if (tag == null || (tmpVal = (Integer) ConstantMaps.emptyMap.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}

/*
 * Maps this module's five data-bound layouts to their binding classes. A layout resource id is
 * first turned into an index from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * must then equal the matching "layout/..._0" string before the concrete binding is built. BR-id
 * names and tag-to-layout ids are read from the shared tables BindingVariableNames and
 * DefectStatusViewHolder. The mappers of other modules are returned from collectDependencies.
 */
package in.dortavel.diagno.cam.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.dortavel.diagno.cam.ui.databinding.CshBodyCameraBindingImpl;
import in.dortavel.diagno.cam.ui.databinding.CshBodyFlashlightBindingImpl;
import in.dortavel.diagno.cam.ui.databinding.CshBodyFlashlightQcBindingImpl;
import in.dortavel.diagno.cam.ui.databinding.CshBodyFrontVideoBindingImpl;
import in.dortavel.diagno.cam.ui.databinding.CshBodyRearVideoBindingImpl;

import java.util.ArrayList;
import java.util.List;

import shared.BindingVariableNames;
import shared.DefectStatusViewHolder;
import in.dortavel.cec.app.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to its index, filled in the static block. SparseIntArray.get
     * returns 0 for an id that is not stored, and both getDataBinder overloads treat 0 as a layout
     * outside this set.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Holds two mappers: the library's base-adapters mapper and the mapper of the ui.base
        // module.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new in.dortavel.diagno.ui.base.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int localizedId) {
        // An id missing from brIdToString yields null.
        return (String) BindingVariableNames.brIdToString.get(Integer.valueOf(localizedId));
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int i = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // This branch is entered when the layout is unknown or the view has a tag. An unknown
        // layout with no tag falls through every index test and returns null. A known layout whose
        // view has no tag throws below.
        if (i <= 0 || view.getTag() != null) {
            int tagId = 1;
            if (i == tagId) {
                // The tag must match exactly. For example, a csh_body_camera root tagged
                // layout/csh_body_camera_0 builds CshBodyCameraBindingImpl, and any other tag
                // throws IllegalArgumentException that reports the tag received.
                if ("layout/csh_body_camera_0".equals(view.getTag())) {
                    return new CshBodyCameraBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for csh_body_camera is invalid. Received: " + view.getTag());
            } else if (i == 2) {
                if ("layout/csh_body_flashlight_0".equals(view.getTag())) {
                    return new CshBodyFlashlightBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for csh_body_flashlight is invalid. Received: " + view.getTag());
            } else if (i == 3) {
                if ("layout/csh_body_flashlight_qc_0".equals(view.getTag())) {
                    return new CshBodyFlashlightQcBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for csh_body_flashlight_qc is invalid. Received: " + view.getTag());
            } else if (i == 4) {
                if ("layout/csh_body_front_video_0".equals(view.getTag())) {
                    return new CshBodyFrontVideoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for csh_body_front_video is invalid. Received: " + view.getTag());
            } else if (i != 5) {
                // Index 0, an unknown layout, ends here with null.
                return null;
            } else {
                if ("layout/csh_body_rear_video_0".equals(view.getTag())) {
                    return new CshBodyRearVideoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for csh_body_rear_video is invalid. Received: " + view.getTag());
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag, or a tag that has no entry in layoutIdMap, yields 0.
        if (tag == null || (num = (Integer) DefectStatusViewHolder.layoutIdMap.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int layoutId) {
        // No layout here is bound from several root views. The method returns null for a null or
        // empty array, for an unknown layout and for a tagged first view. It throws only when a
        // known layout's first view has no tag.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    static {
        // These indexes must agree with the branches in getDataBinder, so a new layout needs both
        // an entry here and its own branch. The capacity of 5 is only the starting size.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_body_camera, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_body_flashlight, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_body_flashlight_qc, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_body_front_video, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.csh_body_rear_video, 5);
    }
}

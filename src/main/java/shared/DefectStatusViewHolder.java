package shared;

import java.util.HashMap;
import in.dortavel.cec.app.R;

/**
 * Layout ids by root tag ("layout/<name>_0"), for getLayoutId of the in.dortavel.diagno.cam.ui
 * mapper. The ids are the ones that mapper's lookup table uses.
 */
public abstract class DefectStatusViewHolder {
    public static final HashMap layoutIdMap = new HashMap<>(5);

    static {
        layoutIdMap.put("layout/csh_body_camera_0", R.layout.csh_body_camera);
        layoutIdMap.put("layout/csh_body_flashlight_0", R.layout.csh_body_flashlight);
        layoutIdMap.put("layout/csh_body_flashlight_qc_0", R.layout.csh_body_flashlight_qc);
        layoutIdMap.put("layout/csh_body_front_video_0", R.layout.csh_body_front_video);
        layoutIdMap.put("layout/csh_body_rear_video_0", R.layout.csh_body_rear_video);
    }
}

package shared;

import java.util.HashMap;

/**
 * Layout ids by root tag ("layout/<name>_0"), for getLayoutId of the in.dortavel.diagno.cam.ui
 * mapper. The ids are the ones that mapper's lookup table uses.
 */
public abstract class DefectStatusViewHolder {
    public static final HashMap layoutIdMap = new HashMap<>(5);

    static {
        layoutIdMap.put("layout/csh_body_camera_0", 2131558456);
        layoutIdMap.put("layout/csh_body_flashlight_0", 2131558459);
        layoutIdMap.put("layout/csh_body_flashlight_qc_0", 2131558460);
        layoutIdMap.put("layout/csh_body_front_video_0", 2131558461);
        layoutIdMap.put("layout/csh_body_rear_video_0", 2131558466);
    }
}

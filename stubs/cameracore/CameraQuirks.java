package cameracore;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CameraX's Quirks: the quirks that apply to a device, looked up by class. */
public final class CameraQuirks {
    public final List<Object> quirks;

    public CameraQuirks(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    /** The first quirk of the class, or null when none applies. */
    public Object find(Class<?> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}

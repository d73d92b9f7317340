// Stand-in for CameraX's camera2 DeviceQuirks: the quirks of this device by class. The stand-in
// camera has none, so every lookup gives null.
package quirks;

import java.util.HashMap;
import java.util.Map;

public final class QuirkRegistry {
    private QuirkRegistry() {
    }

    public static final Map<Class<?>, Object> quirks = new HashMap<>();
}

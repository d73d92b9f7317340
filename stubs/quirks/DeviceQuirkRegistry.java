package quirks;

import camera.CameraQuirks;

import java.util.Collections;

/**
 * Stand-in for CameraX's DeviceQuirks under the name the code uses: the quirks of this device. The
 * stand-in camera has none, so get returns null for every class.
 */
public final class DeviceQuirkRegistry {
    public static final DeviceQuirkRegistry instance = new DeviceQuirkRegistry();

    private final CameraQuirks quirks = new CameraQuirks(Collections.emptyList());

    private DeviceQuirkRegistry() {
    }

    public <T> T get(Class<T> quirkClass) {
        return quirks.find(quirkClass);
    }
}

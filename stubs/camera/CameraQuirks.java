package camera;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraX's Quirks under the name the code uses: the device quirks one camera has.
 * find returns the first quirk of the asked class, or null when the camera has none of it.
 */
public final class CameraQuirks {
    private final List<Object> quirks;

    public CameraQuirks(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public <T> T find(Class<T> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}

// Stand-in for CameraX (camera-core) TagBundle: the tags a capture request carried, by key.
package cameraimpl;

import java.util.HashMap;
import java.util.Map;

public final class TagBundle {
    public final Map<String, Object> tags;

    public TagBundle(Map<String, Object> tags) {
        this.tags = new HashMap<>(tags);
    }
}

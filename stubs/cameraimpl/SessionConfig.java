package cameraimpl;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CameraX's SessionConfig: the surfaces a use case's session outputs to, and who hears of its errors. */
public final class SessionConfig {
    public final List<Object> surfaces = new ArrayList<>();
    public SessionErrorListener errorListener;

    public List<Object> getSurfaces() {
        return surfaces;
    }
}

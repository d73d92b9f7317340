package capture;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CameraX's take-picture manager: the requests whose results are still pending. */
public class CaptureRegistry {
    public final List<CaptureState> pendingStates = new ArrayList<>();
}

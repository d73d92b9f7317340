package camerainternal;

import java.util.HashSet;

import registry.ListenerRegistry;

/** A camera controller: its registered listeners and capture callbacks, and its clock. */
public final class MultitouchTestController {
    public final ListenerRegistry registry = new ListenerRegistry();
    public final CallbackHolder holder = new CallbackHolder();

    public long currentTime() {
        return System.currentTimeMillis();
    }

    /** The capture callbacks currently registered. */
    public static final class CallbackHolder {
        public final HashSet<CaptureListener> callbacks = new HashSet<>();
    }
}

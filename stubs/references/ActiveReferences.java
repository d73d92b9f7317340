package references;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Glide's active resources: references by key, and the queue their collected
 * references arrive on; its cleaner thread (app.diagno.actions.TaskRunner kind 14) releases each.
 */
public class ActiveReferences {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Map<Object, TrackedReference> active = new HashMap<>();

    public synchronized void release(TrackedReference reference) {
        if (active.get(reference.key) == reference) {
            active.remove(reference.key);
        }
    }
}

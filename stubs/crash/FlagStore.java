package crash;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the crash-reporting service's flag store (a service that can't be had here): named flags in memory. */
public final class FlagStore {
    private final Map<String, Boolean> flags = new ConcurrentHashMap<>();

    public void setFlag(String name, Boolean value) {
        flags.put(name, value);
    }

    public Boolean getFlag(String name) {
        return flags.get(name);
    }
}

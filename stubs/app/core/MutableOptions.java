package app.core;

import java.util.LinkedHashMap;

/**
 * Stand-in for CameraX's MutableOptionsBundle: options that can be set. An option set at a higher
 * priority (ALWAYS_OVERRIDE over REQUIRED over OPTIONAL) is not replaced by one at a lower priority.
 */
public final class MutableOptions extends OptionsSnapshot {

    private MutableOptions() {
        super(new LinkedHashMap<>(), new LinkedHashMap<>());
    }

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void putOption(ConfigOption option, Object value) {
        insertOption(option, OptionPriority.OPTIONAL, value);
    }

    public void insertOption(ConfigOption option, OptionPriority priority, Object value) {
        OptionPriority existing = priorities.get(option);
        if (existing != null && existing.ordinal() < priority.ordinal()) {
            return;
        }
        values.put(option, value);
        priorities.put(option, priority);
    }

    /** The options set so far, by key (the same map the bundle reads). */
    public final java.util.Map<ConfigOption, Object> options = values;

    /** Sets the option at OPTIONAL priority, as CameraX's two-argument insertOption does. */
    public void insertOption(ConfigOption option, Object value) {
        insertOption(option, OptionPriority.OPTIONAL, value);
    }
}

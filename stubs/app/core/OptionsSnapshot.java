package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for CameraX's OptionsBundle: an unchangeable copy of a config's options. */
public class OptionsSnapshot implements ReadableConfig {
    protected final Map<ConfigOption, Object> values;
    protected final Map<ConfigOption, OptionPriority> priorities;

    protected OptionsSnapshot(Map<ConfigOption, Object> values, Map<ConfigOption, OptionPriority> priorities) {
        this.values = values;
        this.priorities = priorities;
    }

    public static OptionsSnapshot from(ReadableConfig config) {
        if (config instanceof OptionsSnapshot) {
            OptionsSnapshot source = (OptionsSnapshot) config;
            return new OptionsSnapshot(Collections.unmodifiableMap(new LinkedHashMap<>(source.values)),
                    Collections.unmodifiableMap(new LinkedHashMap<>(source.priorities)));
        }
        // Any other config gives an empty copy here, whereas CameraX's OptionsBundle.from copies
        // every option of any Config.
        return new OptionsSnapshot(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public Object retrieveOption(ConfigOption option) {
        if (!values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return values.get(option);
    }
}

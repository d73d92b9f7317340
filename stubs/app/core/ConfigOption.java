package app.core;

/** Stand-in for CameraX's Config.Option: a configuration key by id, with its value class and an optional token. */
public final class ConfigOption {
    public final String id;
    public final Class<?> valueClass;
    public final Object token;

    private ConfigOption(String id, Class<?> valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }

    public static ConfigOption create(String id, Class<?> valueClass) {
        return new ConfigOption(id, valueClass, null);
    }

    public static ConfigOption create(String id, Class<?> valueClass, Object token) {
        return new ConfigOption(id, valueClass, token);
    }

    @Override
    public boolean equals(Object other) {
        // Options are equal by id alone here, whereas CameraX's Config.Option, an AutoValue class,
        // also compares value class and token.
        return other instanceof ConfigOption && id.equals(((ConfigOption) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + id + "}";
    }
}

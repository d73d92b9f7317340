package app.core;

/** Stand-in for CameraX's Config: options read by key; an absent option is an IllegalArgumentException. */
public interface ReadableConfig {
    Object retrieveOption(ConfigOption option);
}

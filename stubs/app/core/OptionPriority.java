package app.core;

/** Stand-in for CameraX's Config.OptionPriority: how strongly a set option holds against later ones. */
public enum OptionPriority {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}

package app.targets;

import app.core.ConfigOption;

/** Stand-in for CameraX's TargetConfig: the options naming a use case's class and name. */
public interface TargetConfig {
    ConfigOption OPTION_TARGET_NAME = ConfigOption.create("camerax.core.target.name", String.class);
    ConfigOption OPTION_TARGET_CLASS = ConfigOption.create("camerax.core.target.class", Class.class);
}

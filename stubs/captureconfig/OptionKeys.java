package captureconfig;

import app.core.ConfigOption;

/** Stand-in for CameraX's TargetConfig: the keys of a use case's target class and name. */
public interface OptionKeys {
    ConfigOption OPTION_TARGET_CLASS = ConfigOption.create("camerax.core.target.class", Class.class);
    ConfigOption OPTION_TARGET_NAME = ConfigOption.create("camerax.core.target.name", String.class);
}

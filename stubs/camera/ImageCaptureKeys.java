package camera;

import app.core.ConfigOption;

/** Stand-in for CameraX's ImageInputConfig: the keys of a use case's input format and dynamic range. */
public interface ImageCaptureKeys {
    ConfigOption OPTION_INPUT_FORMAT = ConfigOption.create("camerax.core.imageInput.inputFormat", Integer.class);
    ConfigOption OPTION_INPUT_DYNAMIC_RANGE = ConfigOption.create("camerax.core.imageInput.inputDynamicRange", Object.class);
}

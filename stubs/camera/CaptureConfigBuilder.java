package camera;

import app.core.ConfigOption;
import app.core.OptionsSnapshot;
import app.core.UseCaseConfig;

/** Stand-in for CameraX's ImageCaptureConfig: an image capture's options, read by key. */
public final class CaptureConfigBuilder implements UseCaseConfig {
    public static final ConfigOption OPTION_BUFFER_FORMAT = ConfigOption.create("camerax.core.imageCapture.bufferFormat", Integer.class);
    public static final ConfigOption OPTION_OUTPUT_FORMAT = ConfigOption.create("camerax.core.imageCapture.outputFormat", Integer.class);
    public static final ConfigOption OPTION_FLASH_MODE = ConfigOption.create("camerax.core.imageCapture.flashMode", Integer.class);
    public static final ConfigOption OPTION_SCREEN_FLASH = ConfigOption.create("camerax.core.imageCapture.screenFlash", Object.class);

    public final OptionsSnapshot options;

    public CaptureConfigBuilder(OptionsSnapshot options) {
        this.options = options;
    }

    @Override
    public Object retrieveOption(ConfigOption option) {
        return options.retrieveOption(option);
    }
}

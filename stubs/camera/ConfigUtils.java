package camera;

import android.util.Size;

import app.core.ConfigOption;
import app.core.ReadableConfig;

/** Stand-in for CameraX's ImageOutputConfig: the target resolution key, and the check of a config's output options. */
public final class ConfigUtils {
    public static final ConfigOption OPTION_TARGET_RESOLUTION = ConfigOption.create("camerax.core.imageOutput.targetResolution", Size.class);
    public static final ConfigOption OPTION_TARGET_ASPECT_RATIO = ConfigOption.create("camerax.core.imageOutput.targetAspectRatio", Integer.class);

    private ConfigUtils() {
    }

    /** A target aspect ratio and a target resolution exclude each other. */
    public static void validateConfig(ReadableConfig config) {
        if (isSet(config, OPTION_TARGET_ASPECT_RATIO) && isSet(config, OPTION_TARGET_RESOLUTION)) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
    }

    private static boolean isSet(ReadableConfig config, ConfigOption option) {
        try {
            return config.retrieveOption(option) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

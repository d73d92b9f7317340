package app.core;

/** Stand-in for CameraX's CaptureConfig: one capture's options, with its JPEG quality and rotation among them. */
public class CaptureSettings {
    public static final ConfigOption OPTION_ROTATION = ConfigOption.create("camerax.core.captureConfig.rotation", Integer.class);
    public static final ConfigOption OPTION_QUALITY = ConfigOption.create("camerax.core.captureConfig.jpegQuality", Integer.class);

    public final OptionsSnapshot options;

    public CaptureSettings(OptionsSnapshot options) {
        this.options = options;
    }
}

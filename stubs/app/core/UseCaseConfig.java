package app.core;

/** Stand-in for CameraX's UseCaseConfig: a use case's options, with its capture type among them. */
public interface UseCaseConfig extends ReadableConfig {
    ConfigOption OPTION_CAPTURE_TYPE = ConfigOption.create("camerax.core.useCase.captureType", CaptureType.class);
}

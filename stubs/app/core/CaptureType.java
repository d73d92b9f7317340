package app.core;

/** Stand-in for CameraX's UseCaseConfigFactory.CaptureType: what a use case captures for. */
public enum CaptureType {
    STREAM_SHARING,
    IMAGE_CAPTURE
}

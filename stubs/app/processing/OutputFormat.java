package app.processing;

/** Stand-in for the output format of CameraX's capture processor. */
public enum OutputFormat {
    DEFAULT,
    YUV
}

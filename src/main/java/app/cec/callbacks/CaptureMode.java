package app.cec.callbacks;

/**
 * Where the IMEI dialog takes its picture from.
 */
public enum CaptureMode {
    CAMERA,
    GALLERY
}

package cec.scanning;

/**
 * Created once when the class is initialised. Every camera button reuses the same content under
 * the fixed key.
 */
public abstract class CecScanningComposables {
    // Icon shown inside the camera button.
    public static final D0.e_2 cameraIconContent = new D0.e_2(ButtonIconContent.INSTANCE, false, -1405321047);
}

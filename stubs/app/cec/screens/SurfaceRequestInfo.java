package app.cec.screens;

/** Stand-in for a CameraX request for an output surface, with the camera it is for. */
public class SurfaceRequestInfo {
    public final CameraSource source;

    public SurfaceRequestInfo(CameraSource source) {
        this.source = source;
    }
}

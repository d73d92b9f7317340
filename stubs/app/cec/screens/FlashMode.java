package app.cec.screens;

/** Stand-in for CameraX's DynamicRange: an encoding and bit depth; HDR_RANGE is HDR of unspecified encoding at 10 bits. */
public final class FlashMode {
    public static final FlashMode HDR_RANGE = new FlashMode(2, 10);

    public final int encoding;
    public final int bitDepth;

    public FlashMode(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}

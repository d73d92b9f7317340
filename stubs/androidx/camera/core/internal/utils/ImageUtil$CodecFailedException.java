package androidx.camera.core.internal.utils;

/** Stand-in for CameraX's ImageUtil.CodecFailedException, under the name the code uses. */
public class ImageUtil$CodecFailedException extends Exception {

    public ImageUtil$CodecFailedException(String message) {
        super(message);
    }
}

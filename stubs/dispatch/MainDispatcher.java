package dispatch;

/**
 * Stand-in for CameraX's ProcessCameraProvider.Companion under the name the code gives it: the
 * holder of getInstance, which the code reaches through com.bumptech.glide.c_2.B.
 */
public final class MainDispatcher {
    public static final MainDispatcher INSTANCE = new MainDispatcher();

    private MainDispatcher() {
    }
}

package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;

/**
 * Stand-in for the camera hardware behind the CameraX stand-in (no CameraX class): what the lens
 * sees. A run sets the image file with setImageFile, or with the system property camera.image;
 * without one the lens sees black.
 */
public final class CameraStandIn {

    private static volatile File imageFile;

    private CameraStandIn() {
    }

    public static void setImageFile(File file) {
        imageFile = file;
    }

    public static File getImageFile() {
        File file = imageFile;
        String path = System.getProperty("camera.image");
        return file != null || path == null ? file : new File(path);
    }

    /** What the lens sees, as a bitmap of the given size. */
    public static Bitmap frame(int width, int height) {
        File file = getImageFile();
        Bitmap seen = file == null ? null : BitmapFactory.decodeFile(file.getPath());
        if (seen == null) {
            Bitmap black = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            black.eraseColor(Color.BLACK);
            return black;
        }
        return Bitmap.createScaledBitmap(seen, width, height, true);
    }
}

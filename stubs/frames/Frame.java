// Stand-in for play-services-vision's Frame under the name the code uses: an image handed to a
// detector, as a bitmap with its metadata (size in pixels).
package frames;

import android.graphics.Bitmap;

public class Frame {
    public static class Metadata {
        public int width;
        public int height;
        public int rotation;
    }

    public Bitmap bitmap;
    public final Metadata metadata = new Metadata();

    public Bitmap getBitmap() {
        return bitmap;
    }
}

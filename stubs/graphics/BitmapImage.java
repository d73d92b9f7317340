// Stand-in for Jetpack Compose (ui.graphics): ImageBitmap under the name the code uses: an Android bitmap.
package graphics;

import android.graphics.Bitmap;

public class BitmapImage {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

package preview;

import android.graphics.Bitmap;

/**
 * One captured image shown in the preview pager: its bitmap and the key (image name) it was
 * stored under.
 */
public final class PreviewImage {
    public Bitmap bitmap;
    public String key;
}

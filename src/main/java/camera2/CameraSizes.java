/*
 * Copies a camera preview size and an optional picture size into Size values.
 */
package camera2;

import android.hardware.Camera;

import com.google.android.gms.common.images.Size;

public final class CameraSizes {
    public final Size previewSize;
    public Size pictureSize;

    /**
     * previewSize must be non-null; a null pictureSize leaves that field null.
     */
    public CameraSizes(Camera.Size previewSize, Camera.Size pictureSize) {
        this.previewSize = new Size(previewSize.width, previewSize.height);
        if (pictureSize != null) {
            this.pictureSize = new Size(pictureSize.width, pictureSize.height);
        }
    }
}

/*
 * Item for one recognized element. Its corners come from the element's box rotated about the
 * top-left corner, its value is the element's text, and its bounding box is recomputed on every
 * call without caching.
 */
package vision;

import android.graphics.Point;
import android.graphics.Rect;

import com.bumptech.glide.f_2;
import com.google.android.gms.internal.vision.zzab;
import com.google.android.gms.internal.vision.zzah;

public final class SingleVisionItem implements VisionItem {

    public zzah element;

    @Override
    public final Rect getBoundingBox() {
        return f_2.boundingRect(this);
    }

    @Override
    public final Point[] getCorners() {
        zzab box = this.element.zzb;
        Point[] corners = new Point[4];
        double sin = Math.sin(Math.toRadians(box.zze));
        double cos = Math.cos(Math.toRadians(box.zze));
        corners[0] = new Point(box.zza, box.zzb);
        int left = box.zza;
        int top = box.zzb;
        double width = box.zzc;
        double topValue = top;
        // Top-right is the top-left plus width along the angle: (x + w cos, y + w sin).
        double topRightYValue = topValue + (width * sin);
        int topRightY = (int) topRightYValue;
        double leftValue = left;
        corners[1] = new Point((int) (leftValue + (width * cos)), topRightY);
        Point topRight = corners[1];
        double topRightX = topRight.x;
        double height = box.zzd;
        // The bottom edge runs perpendicular to the rotated top edge.
        corners[2] = new Point((int) (topRightX - (sin * height)), (int) (topRight.y + (height * cos)));
        Point topLeft = corners[0];
        int topLeftX = topLeft.x;
        Point bottomRight = corners[2];
        int bottomRightX = bottomRight.x;
        Point upperRight = corners[1];
        // The last corner completes the parallelogram as top-left + bottom-right - top-right.
        // Example: (10, 20), 30 by 5, angle 0 gives (10, 20), (40, 20), (40, 25), (10, 25).
        corners[3] = new Point((topLeftX + bottomRightX) - upperRight.x, (topLeft.y + bottomRight.y) - upperRight.y);
        return corners;
    }

    @Override
    public final String getValue() {
        return this.element.zzc;
    }
}

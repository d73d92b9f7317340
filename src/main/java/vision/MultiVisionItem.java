/*
 * Combines several recognized parts into one item. The text is the parts' values joined by
 * newlines, the corners are one box aligned to the first part's angle, and the bounding box comes
 * from those corners. Corners and bounding box are computed lazily and cached on first use.
 */
package vision;

import android.graphics.Point;
import android.graphics.Rect;

import com.bumptech.glide.f_2;
import com.google.android.gms.internal.vision.zzab;
import com.google.android.gms.internal.vision.zzah;

import java.util.ArrayList;

public final class MultiVisionItem implements VisionItem {

    /**
     * Must be non-null before getCorners or getValue is called. The first element sets the origin
     * and angle for the combined box.
     */
    public zzah[] elements;

    /**
     * Cache filled by the first getCorners call. Later changes to elements don't reset it.
     */
    public Point[] corners;

    public ArrayList items;

    public Rect boundingBox;

    @Override
    public final Rect getBoundingBox() {
        if (this.boundingBox == null) {
            this.boundingBox = f_2.boundingRect(this);
        }
        return this.boundingBox;
    }

    /**
     * Rotates every part into the frame of the first part, takes the
     * axis-aligned bounds there and rotates those bounds back.
     */
    @Override
    public final Point[] getCorners() {
        zzah[] parts = this.elements;
        Point[] cached = this.corners;
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        if (cached != null) {
            return cached;
        }
        // Empty input caches an empty array, so later calls return it without working again.
        int length = parts.length;
        if (length == 0) {
            this.corners = new Point[0];
            return this.corners;
        }
        int index = 0;
        int minX = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        while (index < parts.length) {
            zzab box = parts[index].zzb;
            zzab firstBox = parts[0].zzb;
            int offsetX = -firstBox.zza;
            int offsetY = -firstBox.zzb;
            double sin = Math.sin(Math.toRadians(firstBox.zze));
            double cos = Math.cos(Math.toRadians(firstBox.zze));
            Point[] partCorners = new Point[4];
            partCorners[0] = new Point(box.zza, box.zzb);
            Point origin = partCorners[0];
            // Moves the part's corner so the first part's corner is (0, 0), then rotates by minus
            // the first part's angle: x' = x cos + y sin, y' = y cos - x sin.
            origin.offset(offsetX, offsetY);
            int x = origin.x;
            int y = origin.y;
            int rotatedX = (int) ((y * sin) + (x * cos));
            int rotatedY = (int) ((y * cos) + (-x * sin));
            origin.x = rotatedX;
            origin.y = rotatedY;
            // Width and height are laid along the axes of this frame, so each part's own angle is
            // not used. The int casts truncate toward zero.
            partCorners[1] = new Point(rotatedX + box.zzc, rotatedY);
            partCorners[2] = new Point(rotatedX + box.zzc, rotatedY + box.zzd);
            partCorners[3] = new Point(rotatedX, rotatedY + box.zzd);
            for (int corner = 0; corner < 4; corner++) {
                Point point = partCorners[corner];
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
                maxY = Math.max(maxY, point.y);
            }
            index++;
        }
        Point[] bounds = new Point[4];
        zzab firstBox = parts[0].zzb;
        int originX = firstBox.zza;
        int originY = firstBox.zzb;
        double sin = Math.sin(Math.toRadians(firstBox.zze));
        double cos = Math.cos(Math.toRadians(firstBox.zze));
        // The axis-aligned min/max box in the first part's frame, listed clockwise from the
        // top-left.
        bounds[0] = new Point(minX, minY);
        bounds[1] = new Point(maxX, minY);
        bounds[2] = new Point(maxX, maxY);
        bounds[3] = new Point(minX, maxY);
        for (int corner = 0; corner < 4; corner++) {
            Point point = bounds[corner];
            int x = point.x;
            int y = point.y;
            // Rotates back by the angle and shifts by the first part's origin. Example: one part
            // at (10, 20), 30 by 5, angle 0, becomes (0, 0) to (30, 5), so the corners are (10,
            // 20), (40, 20), (40, 25), (10, 25).
            point.x = (int) ((x * cos) - (y * sin));
            point.y = (int) ((y * cos) + (x * sin));
            point.offset(originX, originY);
        }
        this.corners = bounds;
        return this.corners;
    }

    @Override
    public final String getValue() {
        zzah[] parts = this.elements;
        // No parts gives "". Parts "A" and "B" give "A\nB".
        if (parts.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(parts[0].zzc);
        for (int i = 1; i < parts.length; i++) {
            builder.append("\n");
            builder.append(parts[i].zzc);
        }
        return builder.toString();
    }
}

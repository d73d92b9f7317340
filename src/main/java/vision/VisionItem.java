/*
 * Common view of a recognized item: its text, its four corners and its bounding box.
 */
package vision;

import android.graphics.Point;
import android.graphics.Rect;

public interface VisionItem {
    public abstract Rect getBoundingBox();

    public abstract Point[] getCorners();

    public abstract String getValue();
}

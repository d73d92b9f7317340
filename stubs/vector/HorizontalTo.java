// Stand-in for Jetpack Compose (ui.graphics.vector): the path node of a horizontal line to an absolute x, under the name the
// code uses; a plain value.
package vector;

import java.util.Objects;

public final class HorizontalTo {
    public final float x;

    public HorizontalTo(float x) {
        this.x = x;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HorizontalTo)) {
            return false;
        }
        HorizontalTo o = (HorizontalTo) other;
        return Float.compare(x, o.x) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x);
    }

    @Override
    public String toString() {
        return "HorizontalTo(" + "x=" + x + ")";
    }
}

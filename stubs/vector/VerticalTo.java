// Stand-in for Jetpack Compose (ui.graphics.vector): the path node of a vertical line to an absolute y, under the name the
// code uses; a plain value.
package vector;

import java.util.Objects;

public final class VerticalTo {
    public final float y;

    public VerticalTo(float y) {
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VerticalTo)) {
            return false;
        }
        VerticalTo o = (VerticalTo) other;
        return Float.compare(y, o.y) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(y);
    }

    @Override
    public String toString() {
        return "VerticalTo(" + "y=" + y + ")";
    }
}

// Stand-in for Jetpack Compose (ui.graphics.vector): the path node of a smooth quadratic curve by a relative distance, under the name the
// code uses; a plain value.
package vector;

import java.util.Objects;

public final class RelativeSmoothQuadTo {
    public final float dx;
    public final float dy;

    public RelativeSmoothQuadTo(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RelativeSmoothQuadTo)) {
            return false;
        }
        RelativeSmoothQuadTo o = (RelativeSmoothQuadTo) other;
        return Float.compare(dx, o.dx) == 0 && Float.compare(dy, o.dy) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(dx, dy);
    }

    @Override
    public String toString() {
        return "RelativeSmoothQuadTo(" + "dx=" + dx + ", " + "dy=" + dy + ")";
    }
}

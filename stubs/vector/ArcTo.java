// Stand-in for Jetpack Compose (ui.graphics.vector): the path node of an elliptical arc to an absolute point, under the name the
// code uses; a plain value.
package vector;

import java.util.Objects;

/**
 * Unlike Compose's PathNode.ArcTo, this class has no PathNode supertype, so it cannot be handled
 * as a path node.
 */
public final class ArcTo {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartX;
    public final float arcStartY;

    public ArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ArcTo)) {
            return false;
        }
        ArcTo o = (ArcTo) other;
        return Float.compare(horizontalEllipseRadius, o.horizontalEllipseRadius) == 0 && Float.compare(verticalEllipseRadius, o.verticalEllipseRadius) == 0 && Float.compare(theta, o.theta) == 0 && isMoreThanHalf == o.isMoreThanHalf && isPositiveArc == o.isPositiveArc && Float.compare(arcStartX, o.arcStartX) == 0 && Float.compare(arcStartY, o.arcStartY) == 0;
    }

    @Override
    public int hashCode() {
        // Objects.hash starts its sum from 1, so these hash codes differ from the Kotlin data
        // class's, though equal nodes still hash alike.
        return Objects.hash(horizontalEllipseRadius, verticalEllipseRadius, theta, isMoreThanHalf, isPositiveArc, arcStartX, arcStartY);
    }

    @Override
    public String toString() {
        return "ArcTo(" + "horizontalEllipseRadius=" + horizontalEllipseRadius + ", " + "verticalEllipseRadius=" + verticalEllipseRadius + ", " + "theta=" + theta + ", " + "isMoreThanHalf=" + isMoreThanHalf + ", " + "isPositiveArc=" + isPositiveArc + ", " + "arcStartX=" + arcStartX + ", " + "arcStartY=" + arcStartY + ")";
    }
}

// Stand-in for Jetpack Compose (ui.text.font): FontWeight under the name the code uses.
package app.ui.font;

public final class RelativeLineTo {
    public static final RelativeLineTo DEFAULT = new RelativeLineTo(400);

    public final int weight;

    public RelativeLineTo(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RelativeLineTo && ((RelativeLineTo) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ")";
    }
}

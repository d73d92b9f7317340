// Stand-in for Jetpack Compose (ui.text.font): FontWeight under the name the code uses (the minified u1.t_2 is one).
package font;

public class WeightValue {
    public final int weight;

    public WeightValue(int weight) {
        this.weight = weight;
    }
}

// Stand-in for Jetpack Compose (ui.graphics.RectangleShape), under the word name this app's code
// gives it.
package graphics;

public final class ShapeDefaults {
    public static final JobState rectangle = new JobState() {
    };

    private ShapeDefaults() {
    }
}

// Stand-in for Jetpack Compose (ui.graphics): ColorFilter under the name the code uses; a plain value.
package graphics;

public class TintFilter {
}

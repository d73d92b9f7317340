// Stand-in for Jetpack Compose (ui.layout): ContentScale under the name the code uses; the
// ContentScales values (app.layout) are these.
package scaling;

public interface BrushSpec {
}

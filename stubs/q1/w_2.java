// Stand-in for Jetpack Compose (ui.text): LinkAnnotation under its minified name.
package q1;

public abstract class w_2 {
}

// Stand-in for Jetpack Compose (ui.text): TextStyle under the name the code uses; styles are
// plain values, so every style here is the default one.
package app.ui.text;

public final class Handler2 {
    @Override
    public String toString() {
        return "TextStyle()";
    }
}

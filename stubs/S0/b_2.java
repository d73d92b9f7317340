// Stand-in for Jetpack Compose (ui.graphics.painter Painter) under its minified name: the same plain
// painter as the word-named one, which draws nothing.
package S0;

public class b_2 extends androidx.compose.ui.graphics.painter.Painter {
}

// Stand-in for Jetpack Compose, under the word name this app's code uses: ColumnScope, the
// receiver of a Column's or Card's content (androidx.compose.foundation.layout.ColumnScope
// extends it).
package layout;

public interface RelativeLineTo {
}

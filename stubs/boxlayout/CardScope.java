// Stand-in for Jetpack Compose (material3): the column scope a Card's content runs in, under the name
// the code uses.
package boxlayout;

public interface CardScope extends androidx.compose.foundation.layout.ColumnScope {
}

// Stand-in for Jetpack Compose, under the word name this app's code uses.
package layoutpolicy;

public class ColumnPolicy implements d1.K_2 {
}

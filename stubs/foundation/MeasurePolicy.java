// Stand-in for Jetpack Compose, under the word name this app's code uses.
package foundation;

public class MeasurePolicy implements d1.K_2 {
}

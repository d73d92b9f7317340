// Stand-in for Jetpack Compose, under the word name this app's code uses.
package sync.singleflight;

public class HorizontalAlignment {
}

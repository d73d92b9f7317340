// Stand-in for Jetpack Compose (foundation.layout.Arrangement.Horizontal), under the word name
// this app's code gives it: how a row places its children. Nothing is laid out.
package arrangement;

public interface HorizontalArrangement {
}

// Stand-in for Jetpack Compose (ui.graphics.Shape), under the word name this app's code gives it.
package graphics;

public interface JobState extends F5.f_2 {
}

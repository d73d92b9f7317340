// Stand-in for Jetpack Compose: ui.graphics.Shape under its minified name (graphics.JobState is the
// same shape under its word name).
package F5;

public interface f_2 {
}

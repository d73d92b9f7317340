// Stand-in for Jetpack Compose (ui.tooling): an animation clock of the preview, under the name
// the code uses; its duration in milliseconds.
package animation.clock;

public interface DurationClock {
    long getDurationMillis();
}

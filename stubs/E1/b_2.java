// Stand-in for Jetpack Compose.
// A tracked animation of the preview clock; a() is its duration in milliseconds.
package E1;

public class b_2 {
    public long duration;

    public long a() {
        return duration;
    }
}

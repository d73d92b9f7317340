// Stand-in for Jetpack Compose.
// A tracked infinite transition of the preview clock; c() is its longest duration in milliseconds.
package E1;

public class c_2 {
    public long duration;

    public long c() {
        return duration;
    }
}

// Stand-in for Jetpack Compose (foundation.lazy.layout): a prefetch request with its time, under
// the name the code uses.
package geometry;

public class TimestampedEvent {
    public long timestamp;

    public TimestampedEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}

package cameraimpl;

/** Stand-in for one value a CameraX live-data observable delivers to its observers. */
public final class Event2 {
    public final Object value;

    public Event2(Object value) {
        this.value = value;
    }
}

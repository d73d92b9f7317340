package cameraimpl;

/** Stand-in for the result a CameraX live-data observable posts: a value, or the error in its place. */
public final class Result2 {
    public final Object value;
    public final Throwable error;

    public Result2(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}

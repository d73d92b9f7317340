package camerainternal;

/** A capture callback held by a MultitouchTestController until it is removed. */
public interface CaptureListener {
}

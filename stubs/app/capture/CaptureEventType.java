package app.capture;

/** Stand-in for Jetpack Compose's content capture event kinds. */
public enum CaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR,
    VIEW_TEXT_CHANGED
}

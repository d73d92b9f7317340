package app.preview;

/** Stand-in for the CameraX helper that waits for a capture result. */
public final class ResultAwaiter {
}

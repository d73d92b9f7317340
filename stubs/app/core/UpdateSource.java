package app.core;

/** Stand-in for a CameraX observable whose listeners hear when it changes. */
public interface UpdateSource {
}

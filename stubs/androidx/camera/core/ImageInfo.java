package androidx.camera.core;

/** Stand-in for CameraX's ImageInfo: the part of a frame's metadata the code reads. */
public interface ImageInfo {
    int getRotationDegrees();
}

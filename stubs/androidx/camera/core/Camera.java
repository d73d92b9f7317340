package androidx.camera.core;

/** Stand-in for CameraX's Camera: what binding use cases to a lifecycle returns (see B.l_2). */
public interface Camera {
}

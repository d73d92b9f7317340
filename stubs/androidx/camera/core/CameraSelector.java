package androidx.camera.core;

/**
 * Stand-in for CameraX's CameraSelector. The stand-in camera sees the same image whichever lens is
 * chosen; the front and back selectors are B.q_2.b and B.q_2.c.
 */
public class CameraSelector {
}

package androidx.camera.core.internal.compat.quirk;

/** Stand-in for CameraX's IncorrectJpegMetadataQuirk (a device quirk; the stand-in camera has none). */
public final class IncorrectJpegMetadataQuirk implements D.l0_2 {
}

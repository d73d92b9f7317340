package androidx.camera.camera2.internal.compat.quirk;

/** Stand-in for CameraX's ExtraCroppingQuirk (a device quirk; the stand-in camera has none). */
public final class ExtraCroppingQuirk implements D.l0_2 {
}

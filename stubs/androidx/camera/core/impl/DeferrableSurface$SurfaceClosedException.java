package androidx.camera.core.impl;

import cameraimpl.DeferrableSurface;

/** Stand-in for CameraX's DeferrableSurface.SurfaceClosedException, under its binary name: the surface was closed. */
public class DeferrableSurface$SurfaceClosedException extends Exception {
    public final DeferrableSurface x;

    public DeferrableSurface$SurfaceClosedException(String message, DeferrableSurface surface) {
        super(message);
        this.x = surface;
    }
}

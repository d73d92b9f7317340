package app.cec.screens;

import app.core.SurfaceHandle;

/** Stand-in for the surface a CameraX session processor outputs to. */
public class SurfaceEntry extends SurfaceHandle {
}

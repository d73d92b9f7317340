package app.preview;

import androidx.camera.core.SurfaceRequest;

/** Stand-in for CameraX's texture-view preview: the surface request it is answering. */
public class TexturePreview {
    public SurfaceRequest surfaceRequest;
}

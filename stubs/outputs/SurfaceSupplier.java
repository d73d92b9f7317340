package outputs;

import android.view.Surface;

import androidx.core.util.Consumer;

import dualprocessing.SurfaceHolder2;
import processing.StreamHolder;
import processing.StreamOutput;

/**
 * Stand-in for the CameraX processors' listener of an output's close request: the output is closed
 * and its surface leaves the renderer. Kind 1 belongs to the default processor, kind 2 to the dual
 * one.
 */
public class SurfaceSupplier implements Consumer<Object> {
    private final int kind;
    private final Object holder;
    private final StreamOutput output;

    public SurfaceSupplier(int kind, Object holder, StreamOutput output) {
        this.kind = kind;
        this.holder = holder;
        this.output = output;
    }

    @Override
    public void accept(Object event) {
        output.close();
        Surface removed;
        if (kind == 1) {
            StreamHolder streamHolder = (StreamHolder) holder;
            removed = streamHolder.outputSurfaces.remove(output);
            if (removed != null) {
                streamHolder.renderer.unregisterOutputSurface(removed);
            }
        } else {
            SurfaceHolder2 surfaceHolder = (SurfaceHolder2) holder;
            removed = surfaceHolder.outputSurfaces.remove(output);
            if (removed != null) {
                surfaceHolder.renderer.unregisterOutputSurface(removed);
            }
        }
    }
}

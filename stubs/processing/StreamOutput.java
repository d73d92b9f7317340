package processing;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's SurfaceOutput: a surface a processor draws to. Its owner asks for it to be
 * closed through the event listener given with getSurface.
 */
public interface StreamOutput {
    Surface getSurface(Executor executor, Consumer<Object> eventListener);

    void close();
}

package B;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;

import java.util.List;

/** Stand-in for CameraX's Camera under its minified name: a lens and the use cases bound to it. */
public final class l_2 implements Camera {

    public final CameraSelector selector;
    public final List<UseCase> useCases;

    public l_2(CameraSelector selector, List<UseCase> useCases) {
        this.selector = selector;
        this.useCases = useCases;
    }
}

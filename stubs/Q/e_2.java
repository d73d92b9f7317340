package Q;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in for CameraX's ProcessCameraProvider under its minified name; g is the process's provider. */
public final class e_2 extends ProcessCameraProvider {

    public static final e_2 g = new e_2();

    private e_2() {
    }

    /** bindToLifecycle */
    public B.l_2 c(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        return (B.l_2) bindToLifecycle(owner, selector, useCases);
    }

    /** unbindAll */
    public void f() {
        unbindAll();
    }
}

package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for CameraX's ProcessCameraProvider (its instance is Q.e_2.g). Binding use cases to a
 * live lifecycle always succeeds and gives them a camera; they are unbound when the lifecycle is
 * destroyed or on unbindAll.
 */
public class ProcessCameraProvider {

    private final List<B.l_2> cameras = new ArrayList<>();

    /**
     * Each call binds the use cases without CameraX's check, which throws IllegalStateException
     * when a use case is already bound to another lifecycle.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to bind use cases to a destroyed lifecycle");
        }
        B.l_2 camera = new B.l_2(selector, new ArrayList<>(Arrays.asList(useCases)));
        for (UseCase useCase : useCases) {
            useCase.bindToCamera(camera);
        }
        cameras.add(camera);
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(camera);
            }
        });
        return camera;
    }

    public void unbindAll() {
        for (B.l_2 camera : new ArrayList<>(cameras)) {
            unbind(camera);
        }
    }

    private void unbind(B.l_2 camera) {
        cameras.remove(camera);
        for (UseCase useCase : camera.useCases) {
            if (useCase.getCamera() == camera) {
                useCase.bindToCamera(null);
            }
        }
    }
}

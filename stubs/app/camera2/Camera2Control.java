package app.camera2;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for CameraX's Camera2CameraControl: the scheduler its timed camera requests run on. */
public class Camera2Control {
    public final ScheduledExecutorService scheduler;

    public Camera2Control(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}

package app.recorder;

/**
 * A frequency test that is completed once its tone run has stopped (app.camera.TaskRunner kind 24
 * checks running before it calls complete).
 */
public abstract class FrequencyTestController {
    public boolean running;

    public abstract void complete();
}

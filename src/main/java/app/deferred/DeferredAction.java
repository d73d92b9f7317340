package app.deferred;

/** An action posted to run later (app.camera.TaskRunner kind 26 performs it). */
public interface DeferredAction {
    void perform();
}

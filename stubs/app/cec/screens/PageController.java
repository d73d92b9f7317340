package app.cec.screens;

/** Stand-in for a library view whose content is reloaded on demand (app.camera.TaskRunner kind 1). */
public interface PageController {
    void refresh();
}

package app.cec.screens;

/** Stand-in for a CameraX holder of one capture controller (app.camera.TaskRunner kind 3 reads it). */
public class ControllerHolder {
    public Object controller;

    public ControllerHolder(Object controller) {
        this.controller = controller;
    }
}

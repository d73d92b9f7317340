package app.soak;

import app.tasks.EventQueue;

/** Stand-in for a library controller whose work runs on its own event queue (app.camera.TaskRunner kind 13). */
public class MultitouchTestController {
    public EventQueue eventQueue;
}

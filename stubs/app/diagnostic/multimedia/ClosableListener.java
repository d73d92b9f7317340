package app.diagnostic.multimedia;

/** Stand-in for a library listener that is closed from its executor (app.camera.TaskRunner kind 17). */
public interface ClosableListener extends Listener {
    void close();
}

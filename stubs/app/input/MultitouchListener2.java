package app.input;

/** Stand-in for a library listener that reports to its owner (app.camera.TaskRunner kind 5). */
public class MultitouchListener2 {
    public Object owner;

    public MultitouchListener2(Object owner) {
        this.owner = owner;
    }
}

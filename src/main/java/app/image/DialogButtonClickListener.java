package app.image;

/**
 * The result of an image load: what was requested, and (in subclasses) what came of it.
 */
public abstract class DialogButtonClickListener {
    public abstract CustomUIEventContinuation getRequest();
}

package app.resources;

/** Stand-in for a library resource that its owner releases when it is cleared. */
public interface Resource {
    void release();
}

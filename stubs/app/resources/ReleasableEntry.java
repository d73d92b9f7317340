package app.resources;

/**
 * Stand-in for a library entry that holds a resource: once marked released and no longer in use, its
 * check releases the resource, once.
 */
public class ReleasableEntry {
    public final Resource resource;
    public boolean released;
    public int users;
    private boolean done;

    public ReleasableEntry(Resource resource) {
        this.resource = resource;
    }

    public void checkRelease() {
        if (released && users == 0 && !done) {
            done = true;
            resource.release();
        }
    }
}

package app.release;

import app.resources.Resource;

/**
 * Stand-in for a library tracker of a resource: once marked released and no longer in use, its
 * check releases the resource, once.
 */
public class ReleaseTracker {
    public final Resource resource;
    public boolean released;
    public int users;
    private boolean done;

    public ReleaseTracker(Resource resource) {
        this.resource = resource;
    }

    public void checkRelease() {
        if (released && users == 0 && !done) {
            done = true;
            resource.release();
        }
    }
}

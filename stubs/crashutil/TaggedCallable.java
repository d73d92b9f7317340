// Stand-in for Crashlytics' settings fetch run on its worker (kind 2): there is no Crashlytics settings server, so the
// fetch yields no settings JSON (null), which leaves the cached settings in force.
package crashutil;

import java.util.concurrent.Callable;

public final class TaggedCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;

    public TaggedCallable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        return null;
    }
}

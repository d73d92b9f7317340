package callback;

import java.util.List;

import snapshot.Snapshot;

/** A set of snapshot values that reports whether it can ever change. */
public interface SnapshotValueSet {
    List<Snapshot> getValues();

    boolean isStatic();
}

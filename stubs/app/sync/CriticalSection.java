package app.sync;

/** Stand-in for datatransport's SynchronizationGuard.CriticalSection: work run under the store's lock. */
public interface CriticalSection {
    Object execute();
}

package app.eventstore;

/** Stand-in for datatransport's EventStoreConfig: how many events one load takes. */
public final class EventStoreConfig {
    public final int loadBatchSize;

    public EventStoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}

package app.upload;

import app.eventstore.EventStore;

/** Stand-in for datatransport's Uploader: the event store it sends from and the store that counts drops. */
public class Uploader {
    public final EventStore eventStore;
    public final EventStore metrics;

    public Uploader(EventStore eventStore, EventStore metrics) {
        this.eventStore = eventStore;
        this.metrics = metrics;
    }
}

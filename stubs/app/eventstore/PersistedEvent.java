package app.eventstore;

import app.transport.EventContext;
import app.transport.EventRecordBuilder;

/** Stand-in for datatransport's PersistedEvent: a stored event with its row id and context. */
public final class PersistedEvent {
    public final long id;
    public final EventContext context;
    public final EventRecordBuilder.Record event;

    public PersistedEvent(long id, EventContext context, EventRecordBuilder.Record event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}

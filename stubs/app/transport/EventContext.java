package app.transport;

import app.priority.Priority;

/** Stand-in for datatransport's TransportContext: the backend an event goes to, at a priority. */
public final class EventContext {
    public final String backendName;
    public final Priority priority;

    public EventContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public EventContext withPriority(Priority other) {
        return new EventContext(backendName, other);
    }
}

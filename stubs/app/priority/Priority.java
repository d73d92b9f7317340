package app.priority;

/** Stand-in for datatransport's Priority: how urgently an event is to be sent. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

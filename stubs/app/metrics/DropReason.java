package app.metrics;

/** Stand-in for datatransport's reason an event was dropped (the library spells the constant this way). */
public enum DropReason {
    INVALID_PAYLOD
}

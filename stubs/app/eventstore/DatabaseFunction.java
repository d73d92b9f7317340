package app.eventstore;

/** Stand-in for datatransport's SQLiteEventStore.Function: work done with the store's database. */
public interface DatabaseFunction {
    Object transform(Object database);
}

package app.camera2;

/** Stand-in for firebase-components' ComponentContainer: components looked up by class. */
public interface ComponentLookup {
    Object get(Class<?> type);
}

package app.inject;

/** Stand-in for firebase-components' Provider handed to deferred handlers: it gives the component once available. */
public interface ComponentProvider {
    Object get();
}

package app.inject;

/** Stand-in for firebase-components' Deferred.DeferredHandler: run once a component's provider is available. */
public interface ProviderHandler {
    void handle(ComponentProvider provider);
}

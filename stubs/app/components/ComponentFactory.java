package app.components;

import app.camera2.ComponentLookup;

/** Stand-in for firebase-components' ComponentFactory: makes a component from the others it looks up. */
public interface ComponentFactory {
    Object create(ComponentLookup container);
}
